/*
 * Bottom sheet showing one button per quality label passed in its arguments. A tap sends the
 * label's index to the parent BrowserFragment's BrowserViewModel and to a MediaViewerActivity
 * host, whichever are present, then dismisses.
 */
package com.mg.kode.kodebrowser.ui.home.browser.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mg.kode.kodebrowser.R
import com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment
import com.mg.kode.kodebrowser.ui.home.browser.BrowserViewModel
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity

class VideoQualityPickerDialog : BottomSheetDialogFragment() {

    companion object {
        private const val OPTIONS = "QUALITY_OPTIONS"

        /**
         * Puts the labels in the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun createInstance(qualityOptions: ArrayList<String>): VideoQualityPickerDialog {
            val fragment = VideoQualityPickerDialog()
            val args = Bundle()
            args.putStringArrayList(OPTIONS, qualityOptions)
            fragment.arguments = args
            return fragment
        }
    }

    private val options = mutableListOf<String>()
    /**
     * Stays null unless the parent is a BrowserFragment, so the click skips the view-model call
     * otherwise.
     */
    private var browserViewModel: BrowserViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (parentFragment != null && requireParentFragment() is BrowserFragment) {
            // Scoped to the parent fragment, so this shares the browser's BrowserViewModel instead
            // of making a new one.
            browserViewModel  = ViewModelProvider(requireParentFragment()).get(BrowserViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if no arguments were set; a missing list gives no buttons.
        options.addAll(arguments!!.getStringArrayList(OPTIONS) ?: emptyList())
        val view = inflater.inflate(R.layout.dialog_video_quality_picker, null, /* attachToRoot: */ false)
        // This local shadows the field, hence the this@VideoQualityPickerDialog qualifier in the
        // loop.
        val options = view.findViewById<ViewGroup>(R.id.quality_options_list)!!

        options.apply {
            for ((index, option) in this@VideoQualityPickerDialog.options.withIndex()) {
                val button = inflater.inflate(R.layout.video_quality_dialog_item, null, /* attachToRoot: */ false) as TextView
                button.text = option
                button.setOnClickListener {
                    // index is the label's position in the list passed to createInstance.
                    browserViewModel?.onHlsDownloadConfirmed(index)
                    if (activity is MediaViewerActivity) {
                        (activity as MediaViewerActivity).confirmHlsDownload(index)
                    }
                    dismiss()
                }
                addView(button)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
