/*
 * Forwards a dialog's dismiss event to a DialogFragment held only weakly, so this listener does
 * not keep the fragment reachable; a null dialog, a cleared reference or a collected fragment
 * means nothing is forwarded.
 */
package com.zensano.baselibrary.base.dialog.proxy.imp

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.video.videochat.base.IDialogFragmentReferenceClear
import java.lang.ref.WeakReference

class OnDismissListenerImp(dialogFragment: DialogFragment) : DialogInterface.OnDismissListener,IDialogFragmentReferenceClear{

    override val fragmentWeakReference: WeakReference<DialogFragment> =
        WeakReference(dialogFragment)


    override fun onDismiss(dialog: DialogInterface?) {
        dialog?.let {
            val weakReference = fragmentWeakReference.get()
            weakReference?.onDismiss(it)
        }
    }

    override fun clear() {
        fragmentWeakReference.clear()
    }
}
