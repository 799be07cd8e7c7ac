/*
 * onCreateView puts the page into layout_container of the shared wrapper and keeps the loading
 * views. onViewCreated then creates the view model, connects its loading events, and calls
 * createObserver, initView and initData in that order. Because isFirst is reset with each new
 * view, lazyLoadData runs once per created view, after the delay from lazyLoadTime. Pending
 * delayed loads are dropped with the view. EventBus registration is optional and lasts until
 * onDestroy.
 */
package com.video.basemodel.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.video.basemodel.R
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.getVmClazz
import org.greenrobot.eventbus.EventBus

/**
 * Fragment counterpart of BaseVmActivity: creates the view model from the first generic argument,
 * wraps the page in the shared loading layout, and calls lazyLoadData once, lazyLoadTime() ms
 * after the fragment is first resumed.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    /**
     * The handler is bound to the main looper. Its only posts are the delayed lazy loads, which
     * onDestroyView removes.
     */
    private val handler = Handler(Looper.getMainLooper())

    //是否第一次加载
    private var isFirst: Boolean = true

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity

    // JvmField so the accessor-style getters below can exist next to the fields.
    @JvmField
    var mLoadingContainer: View? = null
    @JvmField
    var mLoadingView: LottieAnimationView? = null

    fun getMLoadingContainer(): View? = mLoadingContainer

    fun getMLoadingView(): LottieAnimationView? = mLoadingView

    /**
     * 当前Fragment绑定的视图布局，未使用ViewBinding时必须实现该方法
     */
    abstract fun layoutId(): Int

    /**
     * 开启 ViewBinding 时重写此方法，返回绑定的根视图
     */
    open fun initDataBind(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A non-null binding root wins, so layoutId() is inflated only when initDataBind is not
        // overridden.
        val view = initDataBind(inflater, container) ?: inflater.inflate(layoutId(), container, false)
        // Same wrapper as the activities: the page plus the loading overlay above it.
        val layoutContainer = inflater.inflate(R.layout.base_model_common_layout, container, false)
        val customContainer = layoutContainer.findViewById<FrameLayout>(R.id.layout_container)
        mLoadingContainer = layoutContainer.findViewById<View>(R.id.loading_container)
        mLoadingView = layoutContainer.findViewById<LottieAnimationView>(R.id.loading_view)
        // Any placeholder content in layout_container is cleared before the page is added. The -1
        // values are MATCH_PARENT in both directions.
        customContainer.removeAllViews()
        customContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
        return layoutContainer
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the flag gives a view that is recreated, for example when coming back from the
        // back stack, its own lazy load.
        isFirst = true
        // ViewModelProvider(this) scopes the model to the fragment, so a recreated view gets the
        // same instance back.
        mViewModel = createViewModel()
        // The observers are bound to viewLifecycleOwner, so they are removed with the view and do
        // not pile up when it is recreated.
        registerUiChange()
        createObserver()
        initView(savedInstanceState)
        initData()
        // After initView, and only if not registered yet: some pages register themselves there.
        if (registerEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 是否需要懒加载
     */
    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED || lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (isFirst) {
                isFirst = false
                // Delayed so page transitions are not slowed by the first load.
                handler.postDelayed({
                    // The load is skipped if the view is gone by the time the delay ends.
                    if (view != null) {
                        lazyLoadData()
                    }
                }, lazyLoadTime())
            }
        }
    }

    override fun onDestroyView() {
        // Pending posts are removed before the view is torn down, so a delayed lazyLoadData cannot
        // run against it.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        // Clearing these stops a fragment on the back stack from holding its old views.
        mLoadingContainer = null
        mLoadingView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy rather than onDestroyView keeps the registration across view
        // recreation. The isRegistered check in onViewCreated then prevents registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { s ->
            showLoading(s)
        }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
    }

    /**
     * 绑定其他ViewModel的loading状态
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        for (viewModel in viewModels) {
            // This must be called while a view exists, because viewLifecycleOwner throws
            // IllegalStateException otherwise.
            viewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { s -> showLoading(s) }
            viewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        }
    }

    /**
     * 是否注册eventBus
     */
    open fun registerEvent(): Boolean {
        return false
    }

    /**
     * 懒加载的延迟时间（毫秒）
     */
    open fun lazyLoadTime(): Long {
        // The lazy load runs 300 ms after the first resume unless this is overridden.
        return 300
    }

    /**
     * 初始化view
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 懒加载
     */
    abstract fun lazyLoadData()

    /**
     * 创建观察者
     */
    abstract fun createObserver()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 展示loading框
     */
    abstract fun showLoading(message: String = "request network...")

    /**
     * 关闭loading框
     */
    abstract fun dismissLoading()
}
