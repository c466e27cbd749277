/*
 * Lets each record type expose its data as a shared BaseKBean.
 */
package com.quadador.socketclient.socketEntity;

public interface BaseKImpl {
    BaseKBean getKBean();
}
