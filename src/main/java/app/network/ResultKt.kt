package app.network

import com.haroldadmin.cnradapter.NetworkResponse

/**
 * Only the c_2 and e_2 cases yield a code; d_2 and b_3 give null.
 */
val <S : Any, E : Any> NetworkResponse<S, E>.errorCode: Int?
    get() = when (this) {
        is NetworkResponse.Success -> null
        is NetworkResponse.ServerError -> code
        is NetworkResponse.NetworkError -> null
        is NetworkResponse.UnknownError -> code
    }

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
