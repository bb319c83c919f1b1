package viewmodels

import androidx.lifecycle.ViewModel

/**
 * Scope of the ad list's paged posts, kept across configuration changes.
 */
class AdsViewModel : ViewModel()
