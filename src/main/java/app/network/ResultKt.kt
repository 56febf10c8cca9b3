package app.network

/**
 * Only the c_2 and e_2 cases yield a code; d_2 and b_3 give null.
 */
val <S : Any, E : Any> z5.b_2<S, E>.errorCode: Int?
    get() = when (this) {
        is z5.b_2.d_2 -> null
        is z5.b_2.c_2 -> c()
        is z5.b_2.b_3 -> null
        is z5.b_2.e_2 -> c()
    }

val <S : Any, E : Any> z5.b_2<S, E>.dataOrNull: S?
    get() {
        if (this is z5.b_2.d_2) {
            return a()
        } else {
            return null
        }
    }

val <S : Any, E : Any> z5.b_2<S, E>.isSuccess: Boolean
    get() = this is z5.b_2.d_2
