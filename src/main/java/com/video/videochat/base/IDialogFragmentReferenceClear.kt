/*
 * Contract for holders of a weakly referenced DialogFragment, with a clear hook.
 */
package com.video.videochat.base

import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

interface IDialogFragmentReferenceClear {
    val fragmentWeakReference: WeakReference<DialogFragment>

    fun clear()
}
