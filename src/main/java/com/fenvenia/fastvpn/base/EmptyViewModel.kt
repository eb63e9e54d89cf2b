/*
 * A view model with no state, for activities that need none.
 */
package com.fenvenia.fastvpn.base

import androidx.lifecycle.ViewModel

class EmptyViewModel : ViewModel()
