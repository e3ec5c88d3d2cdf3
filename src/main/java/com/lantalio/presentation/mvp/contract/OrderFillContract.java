/*
 * Empty interface with no members, so implementing it adds no obligations.
 */
package com.lantalio.presentation.mvp.contract;

public interface OrderFillContract {
}
