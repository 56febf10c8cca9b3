/*
 * Holds one CoroutineScope, exposed unchanged as a read-only property.
 */
package com.lorvavio.android.vaib.manager.billing

import kotlinx.coroutines.CoroutineScope

class CoroutineScopeHolder(val coroutineScope: CoroutineScope)
