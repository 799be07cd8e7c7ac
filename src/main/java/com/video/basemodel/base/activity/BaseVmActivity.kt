/*
 * Base activity that places each subclass's content inside a shared layout with a loading overlay,
 * creates the activity's ViewModel and routes that ViewModel's loading requests to showLoading and
 * dismissLoading. onCreate first builds the view, from initDataBind or else from layoutId. It then
 * registers with EventBus if asked, and finally runs init. init creates the ViewModel, attaches
 * the loading observers, and then calls createObserver, initView and initData in that order.
 * onDestroy undoes any EventBus registration.
 */
package com.video.basemodel.base.activity

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.video.basemodel.R
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.getVmClazz
import org.greenrobot.eventbus.EventBus

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    /**
     * Assigned in init during onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var mViewModel: VM
    // JvmField so the accessor-style getters below can exist next to the fields.
    @JvmField
    var mLoadingContainer: View? = null
    @JvmField
    var mLoadingView: LottieAnimationView? = null

    /**
     * Returns null until setLayoutContentView has run in onCreate.
     */
    fun getMLoadingContainer(): View? = mLoadingContainer

    fun getMLoadingView(): LottieAnimationView? = mLoadingView




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mActivity = this
        // Every API level except O (26) is locked to portrait; on O the orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // 判断子类是否使用 DataBinding
        val dataBindingView = initDataBind()
        // A non-null view from initDataBind takes precedence, so layoutId is only inflated when it
        // returns null.
        if (dataBindingView != null) {
            // 子类使用 DataBinding，直接设置视图
            setLayoutContentView(dataBindingView)
        } else {
            // 子类未使用 DataBinding，使用传统的 layoutId() 方法设置布局
            setLayoutContentView(LayoutInflater.from(mContext).inflate(layoutId(), null))
        }

        // The isRegistered check keeps a repeated onCreate path from registering the same
        // subscriber twice, which EventBus rejects.
        if (registerEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Runs after setContentView, so initView can find views and the loading fields are already
        // set.
        init(savedInstanceState)
    }

    /**
     * 发送事件
     */
    open fun post(any: Any) {
        EventBus.getDefault().post(any)
    }

    /**
     * 发送粘性事件
     */
    open fun postSticky(any: Any) {
        // Sticky posts are kept by EventBus as the latest event of their type for subscribers that
        // register later.
        EventBus.getDefault().postSticky(any)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters whenever registered, regardless of what registerEvent returns now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 开启 DataBinding,若开启DataBinding 需重写此方法,并返回 DataBinding 对象
     */
    open fun initDataBind(): View? {
        return null
    }

    /**
     * 是否注册eventBus
     */
    open fun registerEvent(): Boolean {
        return false
    }

    /**
     * 创建观察者
     */
    abstract fun createObserver()

    /**
     * 初始化view
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 加载布局,未使用DataBinding时必须实现该方法
     */
    abstract fun layoutId(): Int

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 设置布局
     */
    private fun setLayoutContentView(view: View) {
        // The subclass view fills layout_container as MATCH_PARENT (-1) in both directions, and
        // the loading views come from the same wrapper, so they sit alongside the content.
        val layoutContainer =
            LayoutInflater.from(mContext).inflate(R.layout.base_model_common_layout, null)
        //获取自定义的布局
        val customContainer =
            layoutContainer.findViewById<FrameLayout>(R.id.layout_container)
        mLoadingContainer = layoutContainer.findViewById<View>(R.id.loading_container)
        mLoadingView = layoutContainer.findViewById<LottieAnimationView>(R.id.loading_view)
        //移除所有的子View
        customContainer.removeAllViews()
        //把主界面添加到这个自定义的布局中
        customContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
        //把包含的大布局再设置到界面中
        setContentView(layoutContainer)
    }

    /**
     * 展示loading框
     */
    abstract fun showLoading(message: String = "request network...")

    /**
     * 关闭loading框
     */
    abstract fun dismissLoading()

    /**
     * mViewModel must be assigned before registerUiChange reads it, and the loading observers
     * exist before createObserver, initView and initData can trigger loading.
     */
    private fun init(savedInstanceState: Bundle?) {
        //初始化viewModel
        mViewModel = createViewModel()
        //关联viewModel
        registerUiChange()
        //页面事件监听的方法，一般用于ViewModel层转发的事件
        createObserver()
        //初始化view
        initView(savedInstanceState)
        //初始化数据
        initData()
    }

    /**
     * 创建viewModel
     */
    private fun createViewModel(): VM {
        // The ViewModel is scoped to this activity through ViewModelProvider, with its class
        // resolved by getVmClazz.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     * 注册UI 事件
     */
    private fun registerUiChange() {
        //显示loading
        mViewModel.loadingChange.showDialog.observe(this) { s ->
            showLoading(
                s
            )
        }
        //隐藏loading
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
    }

    /**
     * 绑定其他ViewModel的loading状态
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Each extra ViewModel drives the same showLoading and dismissLoading, observed with this
        // activity as owner; an empty argument list attaches nothing.
        for (viewModel in viewModels) {
            //显示loading
            viewModel.loadingChange.showDialog.observe(this) { s ->
                showLoading(
                    s
                )
            }
            //隐藏loading
            viewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        }
    }
}
