/*
 * Declares two single-method contracts, one suspending and one plain, both invoked like functions.
 */
package com.sysania.utils.common.core

interface UseCaseSuspend<in P, out R> {
    suspend operator fun invoke(params: P): R
}

interface UseCase<in P, out R> {
    operator fun invoke(params: P): R
}
