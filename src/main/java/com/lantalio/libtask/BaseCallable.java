/*
 * Callable base that carries the task's parameter array, which executeOnExecutor fills before
 * queuing.
 */
package com.lantalio.libtask;

import java.util.concurrent.Callable;

abstract class BaseCallable<Params, Result> implements Callable<Result> {

    Params[] params;

}
