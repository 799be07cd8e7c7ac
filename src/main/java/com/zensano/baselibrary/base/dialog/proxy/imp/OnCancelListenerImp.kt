/*
 * Forwards a dialog's cancel event to a DialogFragment held only weakly, so this listener does not
 * keep the fragment reachable; after clear, or once the fragment is collected, cancels are
 * dropped.
 */
package com.zensano.baselibrary.base.dialog.proxy.imp

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.video.videochat.base.IDialogFragmentReferenceClear
import java.lang.ref.WeakReference

class OnCancelListenerImp(dialogFragment: DialogFragment) : DialogInterface.OnCancelListener,IDialogFragmentReferenceClear {

    override val fragmentWeakReference: WeakReference<DialogFragment> =
        WeakReference(dialogFragment)

    override fun onCancel(dialog: DialogInterface) {
        val weakReference = fragmentWeakReference.get()
        weakReference?.onCancel(dialog)
    }

    override fun clear() {
        fragmentWeakReference.clear()
    }
}
