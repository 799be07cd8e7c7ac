/*
 * Shows a VIP level as an "LV.n" label, a tier icon and a tier-selected background inside a
 * rounded constraint layout. The constructor reads a size type from XML and picks the large or
 * small layout. It binds either layout through VipLevelLayoutBinding, so both must contain views
 * with the binding's ids. bindData then sorts the level into one of five tiers and uses the same
 * size type to choose between the large and small icon sets.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.video.videochat.R
import com.video.videochat.constants.IntegerType
import com.video.videochat.databinding.VipLevelLayoutBinding

import net.csdn.roundview.RoundConstraintLayout

class VipLevelView : RoundConstraintLayout {

    var mViewBind: VipLevelLayoutBinding
    val mType :Int
    var mContext :Context


    /**
     * The shorter constructors pass null attributes and a zero default style down to the full
     * constructor, where all setup happens.
     */
    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        mContext = context
        val typedArray = context .obtainStyledAttributes(attrs, R.styleable.LevelState)
        // styleable index 0: level display type
        mType = typedArray!!.getInt(0, 0)
        typedArray!!.recycle()


        val layoutId : Int
        // mType 0 selects the large layout and large icons; any other value selects the small
        // ones.
        if (0 == mType){
            layoutId = R.layout.vip_level_layout
        }else{
            layoutId = R.layout.vip_level_small_layout
        }
        mViewBind = VipLevelLayoutBinding.bind(
            View.inflate(
                context, layoutId, this)
        )

    }



    /**
     * The level is tested against IntegerType index ranges in order, and the first match chooses
     * both the icon and the background level. A level that matches none of the tested ranges falls
     * to the final branch, the last tier.
     */
    fun bindData(level : Int ){
        mViewBind.apply {
            tvLevel.setText("LV.${level}")

            // Holds a color resource id, not a color. Only the Zero tier changes it; every other
            // tier keeps white.
            var color: Int = R.color.white

            if (level == IntegerType.Zero.getIndex()){
                if (0 ==mType){
                    ivLevel.setImageResource(R.mipmap.icon_level_0)
                }else{
                    ivLevel.setImageResource(R.mipmap.icon_level_small_0)
                }

                // setImageLevel only changes the picture if ivLevelBg's drawable reacts to levels,
                // as a level-list drawable does.
                ivLevelBg.setImageLevel(IntegerType.Zero.getIndex())
                color = R.color.color_96AFCD
            }else if ( level in IntegerType.One.getIndex() .. IntegerType.Three.getIndex()) {
                if (0 ==mType){
                    ivLevel.setImageResource(R.mipmap.icon_level_1)
                }else{
                    ivLevel.setImageResource(R.mipmap.icon_level_small_1)
                }
                ivLevelBg.setImageLevel(IntegerType.One.getIndex())
            } else if ( level in IntegerType.Four.getIndex() .. IntegerType.Six.getIndex()) {
                if (0 ==mType){
                    ivLevel.setImageResource(R.mipmap.icon_level_2)
                }else{
                    ivLevel.setImageResource(R.mipmap.icon_level_small_2)
                }
                ivLevelBg.setImageLevel(IntegerType.Two.getIndex())
            } else if ( level in IntegerType.Seven.getIndex() .. IntegerType.Nine.getIndex()) {
                if (0 ==mType){
                    ivLevel.setImageResource(R.mipmap.icon_level_3)
                }else{
                    ivLevel.setImageResource(R.mipmap.icon_level_small_3)
                }

                ivLevelBg.setImageLevel(IntegerType.Three.getIndex())
            } else {
                if (0 ==mType){
                    ivLevel.setImageResource(R.mipmap.icon_level_4)
                }else{
                    ivLevel.setImageResource(R.mipmap.icon_level_small_4)
                }
                ivLevelBg.setImageLevel(IntegerType.Four.getIndex())
            }

            // The chosen resource id is turned into an actual color here, once per call.
            tvLevel.setTextColor(mContext.getResources().getColor(color))
        }
    }

}
