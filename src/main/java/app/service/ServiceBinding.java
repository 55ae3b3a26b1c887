/*
 * Immutable pair of a ServiceClient and its BindingState. The constructor takes the client first,
 * then the state.
 */
package app.service;

import client.ServiceClient;

public final class ServiceBinding {
    public final BindingState stateProvider;
    public final ServiceClient client;

    public ServiceBinding(ServiceClient serviceClient, BindingState bindingState) {
        this.client = serviceClient;
        this.stateProvider = bindingState;
    }
}
