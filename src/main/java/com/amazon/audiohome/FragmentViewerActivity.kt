package com.amazon.audiohome

/**
 * Activity that hosts the "FragmentLoader" React Native component.
 */
class FragmentViewerActivity : BaseActivity() {
    override val tag: String = TAG

    /**
     * This value must equal the component name registered on the JavaScript side, or the Activity
     * has nothing to render.
     */
    override fun getMainComponentName(): String = COMPONENT_NAME

    companion object {
        /**
         * React Native component name loaded by this Activity.
         */
        private const val COMPONENT_NAME = "FragmentLoader"

        /**
         * Log tag.
         */
        private const val TAG = "FragmentViewerActivity"
    }
}
