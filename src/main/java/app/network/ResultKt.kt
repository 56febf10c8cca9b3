/*
 * Extension properties that read a NetworkResponse without callers having to match on its four
 * subtypes.
 */
package app.network

import com.haroldadmin.cnradapter.NetworkResponse

/**
 * Only ServerError and UnknownError yield a code; Success and NetworkError give null.
 */
val <S : Any, E : Any> NetworkResponse<S, E>.errorCode: Int?
    get() = when (this) {
        is NetworkResponse.Success -> null
        is NetworkResponse.ServerError -> code
        is NetworkResponse.NetworkError -> null
        is NetworkResponse.UnknownError -> code
    }

/**
 * Every non-Success variant yields null, so a null here doesn't say which failure occurred;
 * errorCode or the subtype does.
 */
val <S : Any, E : Any> NetworkResponse<S, E>.dataOrNull: S?
    get() {
        if (this is NetworkResponse.Success) {
            return body
        } else {
            return null
        }
    }

val <S : Any, E : Any> NetworkResponse<S, E>.isSuccess: Boolean
    get() = this is NetworkResponse.Success
