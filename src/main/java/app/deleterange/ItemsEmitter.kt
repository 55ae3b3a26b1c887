/*
 * Emits the shared holder's element, cast to a comparison-item list and wrapped in a container, on
 * the view model's items flow.
 */
package app.deleterange

import app.ui.model.ComparisonDataUI
import app.ui.model.ComparisonDataUIContainer
import kotlin.jvm.internal.Ref

private class ItemsEmitter(val viewModel: PressureViewModel, val _container: Ref.ObjectRef<Any?>) {
    suspend fun invoke() {
        viewModel.itemsFlow.emit(ComparisonDataUIContainer(_container.element as List<ComparisonDataUI>));
        return;
    };
};
