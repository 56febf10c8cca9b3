package com.lorvavio.android.vaib.base

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

/**
 * Base view model that can resolve dependencies through Koin
 */
open class BaseViewModel : ViewModel(), KoinComponent
