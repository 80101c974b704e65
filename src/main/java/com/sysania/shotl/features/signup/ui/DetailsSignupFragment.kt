/*
 * Drives the detail area of the signup flow. Once the view exists, it collects the host
 * SignupActivity's viewModel.detailScreen stream and, for each SignupView value it recognises,
 * swaps a new step fragment into fr_nav_details. Collection is tied to the view lifecycle, so it
 * pauses below STARTED and stops when the view is destroyed.
 */
package com.sysania.shotl.features.signup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseFragment
import com.sysania.shotl.databinding.FragmentDetailsSignupBinding
import com.sysania.shotl.features.signup.domain.SignupView

class DetailsSignupFragment : BaseFragment(), NavigatorDetailsSignup {

    private val TAG = "DetailsSignupFragment"

    private var _binding: FragmentDetailsSignupBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentDetailsSignupBinding.inflate(inflater, container, false)
        return binding.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        observeData()
    }

    private fun observeData(){
        // The safe cast yields null under any other host activity, and the let block then skips
        // observing entirely.
        val signupActivity: SignupActivity? = requireActivity() as? SignupActivity
        signupActivity?.let {
            val flow = it.viewModel.detailScreen
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                flow.collect { screenName ->
                    when (screenName) {
                        SignupView.PASSWORD -> {
                            navigate(PasswordSignupFragment())
                        }
                        SignupView.EMAIL -> {
                            navigate(EmailSignupFragment())
                        }
                        SignupView.MULTI -> {
                            navigate(MultiSignupFragment())
                        }
                        SignupView.TERMS_CONDITIONS ->{
                            navigate(TermsConditionsSignupFragment())
                        }
                        SignupView.TERMS_CONDITIONS_AGE ->{
                            navigate(TermsConditionsAgeSignupFragment())
                        }
                        SignupView.USERNAME -> {
                            navigate(UsernameSignupFragment())
                        }
                        SignupView.LOCATION -> navigate(LocationSignupFragment())
                        else->{

                        }
                    }
                }
            }

        }



    }
    /**
     * commit() applies the replacement asynchronously and throws IllegalStateException if the
     * activity has already saved its state. Every emission, even a repeat of the current value,
     * swaps in a fresh fragment instance.
     */
    override fun navigate(screen: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.fr_nav_details, screen).commit()
    }
}
