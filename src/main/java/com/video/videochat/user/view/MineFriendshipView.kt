/*
 * A compound view showing three follow counts. bindData fills the counts. A click on any of the
 * three areas starts FollowListActivity with a friendType extra that picks the list.
 */
package com.video.videochat.user.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.databinding.MineFriendShipLayoutBinding
import com.video.videochat.user.ui.FollowListActivity

/**
 * Friends / following / followers counts on the mine page; each opens FollowListActivity on its
 * list (friendType 2, 1 and 0).
 */
class MineFriendshipView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    /**
     * Inflating with this view as root attaches the layout to it, and bind then finds the children
     * by id.
     */
    private val mViewBind: MineFriendShipLayoutBinding =
        MineFriendShipLayoutBinding.bind(View.inflate(context, R.layout.mine_friend_ship_layout, this))

    init {
        // friendType values: 2 is friends, 1 is following and 0 is followers. They are sent under
        // the extra key friendType.
        mViewBind.friendsLayout.setOnClickListener { openFollowList(2) }
        mViewBind.followingLayout.setOnClickListener { openFollowList(1) }
        mViewBind.followersLayout.setOnClickListener { openFollowList(0) }
    }

    /**
     * Counts arrive as strings and are shown unchanged; a null count shows 0.
     */
    fun bindData(friendsCount: String?, focusOnCount: String?, fansCount: String?) {
        mViewBind.tvFriendsCount.text = friendsCount ?: "0"
        mViewBind.tvFollowingCount.text = focusOnCount ?: "0"
        mViewBind.tvFollowersCount.text = fansCount ?: "0"
    }

    private fun openFollowList(friendType: Int) {
        context.startActivity(Intent(context, FollowListActivity::class.java).apply {
            putExtra("friendType", friendType)
        })
    }
}
