/*
 * Shows a dialog listing camera models. The view is inflated and bound in onCreateView, and
 * onViewCreated then passes the host activity's current model ordinal to ItemAdapter as the
 * highlighted row.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galnetix.pkdzzfgjpxj.MainActivity
import com.galnetix.pkdzzfgjpxj.R
import databinding.DialogCameraModelBinding

class CameraModelDialog : DialogFragment() {
    lateinit var binding: DialogCameraModelBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCameraModelBinding.bind(
            layoutInflater.inflate(R.layout.dialog_camera_model, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be MainActivity or this cast throws. The ordinal doubles as the row
        // position, so row n is highlighted when the model's ordinal is n.
        val mainActivity: MainActivity = requireContext() as MainActivity
        val selectedModelPosition: Int = mainActivity.model.ordinal
        val binding2 = binding
        binding2.modelRv.adapter = ItemAdapter(requireContext(), selectedModelPosition)
    }
}
