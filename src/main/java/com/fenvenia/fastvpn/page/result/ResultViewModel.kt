/*
 * Empty view model, used as ResultActivity's view-model class for BaseActivity.
 */
package com.fenvenia.fastvpn.page.result

import androidx.lifecycle.ViewModel

class ResultViewModel : ViewModel() {
}
