/*
 * Adds no state or behaviour of its own to BaseViewModel.
 */
package com.lorvavio.android.vaib.ui.post

import com.lorvavio.android.vaib.base.BaseViewModel

class MoodListViewModel : BaseViewModel()
