/*
 * Returns the Fragment fixed at construction every time it is invoked.
 */
package com.video.videochat.home.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
