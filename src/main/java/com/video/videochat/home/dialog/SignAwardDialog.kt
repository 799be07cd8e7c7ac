/*
 * Shows the sign-in rewards the user has just received, then closes itself. setData copies the
 * received rewards into dataList, can narrow them to allowed types, and passes the result to
 * showDialog. showDialog picks one of three preset image layouts by count, writes a joined text
 * line, and starts a countdown whose finish dismisses the dialog.
 */
package com.video.videochat.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.IntegerType
import com.video.videochat.databinding.DialogSignAwarsBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.onDownTimer
import com.video.videochat.home.data.SignAwardBean
import com.video.videochat.home.data.res.Reward

/**
 * The context is asserted non-null with !!, so passing null throws during construction.
 */
class SignAwardDialog(mContext: Context?) : BaseDialog(mContext!!, true) {
    var dataList = arrayListOf<SignAwardBean>()
    lateinit var mViewBind: DialogSignAwarsBinding

    override fun initView() {
        mViewBind = DialogSignAwarsBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)

    }

    fun setData(list: ArrayList<Reward>?, bonusList: ArrayList<Int>? = null) {
        if(list != null) {
            val size = list.size
            for (i in 0 until size) {
                // Only entries with received == true and a non-null number become SignAwardBean
                // rows, kept in input order.
                if (list[i].received == true && list[i].number != null) {
                    val bean = SignAwardBean(
                        list[i].icon,
                        list[i].name,
                        list[i].number,
                        list[i].type,
                    )
                    dataList.add(bean)
                }
            }
            // A null bonusList keeps every collected row; otherwise rows whose type is not in
            // bonusList are removed through the iterator, which allows removal during the walk.
            // Example: types [1, 2, 5] with bonusList [2, 5] keep the type 2 and 5 rows, and an
            // empty bonusList removes all rows.
            if (bonusList != null) {
                val iterator = dataList.listIterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    var hasType = false
                    for (element in bonusList) {
                        if (next.type == element) {
                            hasType = true
                            break
                        }
                    }
                    if (hasType.not()) {
                        iterator.remove()
                    }
                }
            }

            showDialog(dataList)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDialog(dataList: ArrayList<SignAwardBean>) {
        val recTxt = StringBuffer()
        recTxt.append(context.resources.getString(R.string.text_got))
        // Only sizes 1, 2 and IntegerType.Three.index switch layouts; any other size leaves the
        // three item groups as they were, and the text shows just the prefix.
        when (dataList.size) {
            1 -> {
                mViewBind.clItemOne.visibility = View.VISIBLE
                mViewBind.clItemTwo.visibility = View.GONE
                mViewBind.clItemThree.visibility = View.GONE
                mViewBind.ivOneAwardCoin.loadCircleImage(dataList[0].picUrl, 0)
                recTxt.append(" " + dataList[0].name)
            }
            2 -> {
                mViewBind.clItemOne.visibility = View.GONE
                mViewBind.clItemTwo.visibility = View.VISIBLE
                mViewBind.clItemThree.visibility = View.GONE
                mViewBind.ivTwoAwardCoin.loadCircleImage(dataList[0].picUrl, 0)
                mViewBind.ivTwoAwardCard.loadCircleImage(dataList[1].picUrl, 0)
                recTxt.append(" " + dataList[0].name + " and " + dataList[1].name)
            }
            IntegerType.Three.index -> {
                mViewBind.clItemOne.visibility = View.GONE
                mViewBind.clItemTwo.visibility = View.GONE
                mViewBind.clItemThree.visibility = View.VISIBLE
                mViewBind.ivThreeAwardCoin.loadCircleImage(dataList[0].picUrl, 0)
                mViewBind.ivThreeAwardCard.loadCircleImage(dataList[1].picUrl, 0)
                mViewBind.ivThreeAwardCoins.loadCircleImage(dataList[2].picUrl, 0)
                recTxt.append(" " + dataList[0].name + " and " + dataList[1].name + " and " + dataList[2].name)
            }
        }
        // The names are joined into a string that Html.fromHtml parses, so markup inside a name is
        // interpreted rather than shown as plain text.
        mViewBind.tvAwardInfo.text = Html.fromHtml(recTxt.toString())
        // The tick block is empty; only the finish of the countdown started with time 3000
        // matters, and it dismisses the dialog.
        onDownTimer(time = 3000,
            block = {

            },
            onFinish = {
                dismiss();
            })
    }
}
