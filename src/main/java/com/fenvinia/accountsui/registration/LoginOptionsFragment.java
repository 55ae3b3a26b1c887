/*
 * Presents a screen of login choices backed by a fragment-scoped RegistrationViewModel, built in
 * onCreate after dependency injection. onCreate subscribes seven observer objects to the model's
 * live values. Each observer wraps this fragment and forwards emitted values to a handler, either
 * through a static dispatch helper or straight to an inherited method; the handlers set the
 * action-bar title, show errors, navigate or open the details graph. onCreateView binds the layout
 * to the same model, so onCreate must have run first, and onViewCreated then wires the two buttons
 * and the help text. The help text opens a dialog whose entered text goes to the model.
 */
package com.fenvinia.accountsui.registration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.button.MaterialButton;

import base.BaseFragment;

import core.CoreModule;

import data.DataModule;

import databinding.LoginOptionsBinding;

import di.DaggerRegistrationComponent;
import di.RegistrationModule;

import extensions.FragmentExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import res.R;

import viewmodel.RegistrationViewModel;

public final class LoginOptionsFragment extends BaseFragment {

	/**
	 * Assigned at the end of onCreate and read by onCreateView, the click handlers, the dialog
	 * confirm handler and onActivityResult, which all rely on onCreate having run first.
	 */
	private RegistrationViewModel viewModel;
	/**
	 * Never assigned in this class, so it keeps Java's default false and isTransitionsEnabled
	 * reports false.
	 */
	private boolean transitionsEnabled;

	@Override
	public boolean isTransitionsEnabled() {
		return transitionsEnabled;
	}

	@Override
	public int layoutId() {
		return R.layout.login_options;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Runs here because the listeners find their views through getView(), which returns the
		// layout only once onCreateView has returned it.
		setupClickListeners();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Every result is forwarded to the model with the flag set to true, whatever the request
		// code.
		viewModel.onActivityResult(requestCode, resultCode, intent, true);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Builds the component from three modules that share one context and injects into this
		// fragment before the factory is fetched from the base class.
		DaggerRegistrationComponent
				.builder()
				.registrationModule(new RegistrationModule(requireContext()))
				.coreModule(new CoreModule(requireContext()))
				.dataModule(new DataModule(requireContext()))
				.build()
				.inject(this);
		ViewModelProvider.Factory factory = getViewModelFactory();
		// Passing this fragment as owner scopes the model to it, so the same instance comes back
		// after a configuration change.
		RegistrationViewModel model = new ViewModelProvider(this, factory).get(RegistrationViewModel.class);
		// Each observer wraps this fragment, so every value the model emits is routed to one of
		// the handlers below.
		FragmentExtensions.observe(this, model.getLoading(), new LoadingObserver(this));
		FragmentExtensions.observe(this, model.getTitle(), new TitleObserver(this));
		FragmentExtensions.observe(this, model.getNavigation(), new NavigateObserver(this));
		FragmentExtensions.observe(this, model.getNavigationAction(), new ActionObserver(this));
		FragmentExtensions.observe(this, model.getError(), new ErrorObserver(this));
		FragmentExtensions.observe(this, model.getInfoMessage(), new InfoObserver(this));
		FragmentExtensions.observe(this, model.getDetailsDisplay(), new DetailsObserver(this));
		viewModel = model;
		y2(false);
		AppCompatActivity activity = null;
		if (getActivity() instanceof AppCompatActivity) {
			activity = (AppCompatActivity) getActivity();
		}
		// A null activity and one that is not an AppCompatActivity both leave activity null, and a
		// missing action bar is also tolerated, so in those cases the title is simply not set.
		if (activity != null) {
			ActionBar actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.setTitle(getString(R.string.login_options_title));
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned root to the
		// container itself.
		LoginOptionsBinding binding = (LoginOptionsBinding) DataBindingUtil.inflate(inflater, layoutId(), container, false);
		// With a lifecycle owner set, live values used in the layout's binding expressions update
		// the views on their own.
		binding.setLifecycleOwner(this);
		binding.setViewModel(viewModel);
		return binding.getRoot();
	}

	private void displayError(String message) {
		// Null emissions are ignored rather than shown as an error.
		if (message == null) {
			return;
		}
		showError(message);
	}

	private void handleDetailsDisplay(Boolean confirmed) {
		// Only an exact TRUE goes on; null and FALSE both return.
		if (!Boolean.TRUE.equals(confirmed)) {
			return;
		}
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		// The nav controller is looked up from the activity's nav_host view, not from this
		// fragment.
		Navigation.findNavController(activity, R.id.nav_host).d0(R.navigation.details);
	}

	private void handleLoading(boolean isLoading) {
		// Loading state is not rendered on this screen.
	}

	/**
	 * The casts assume the layout's view types; a view of another class would throw
	 * ClassCastException here.
	 */
	private void setupClickListeners() {
		((MaterialButton) getView().findViewById(R.id.primary_button))
			.setOnClickListener(
				view -> {
					onPrimaryButtonClicked(this, view);
				}
			);
		((MaterialButton) getView().findViewById(R.id.secondary_button))
			.setOnClickListener(
				view -> {
					onSecondaryButtonClicked(this, view);
				}
			);
		((TextView) getView().findViewById(R.id.help_text))
			.setOnClickListener(
				view -> {
					onHelpClicked(this, view);
				}
			);
	}

	/**
	 * The fragment itself is handed to the model, whereas the secondary option passes the
	 * activity.
	 */
	private static void onPrimaryButtonClicked(LoginOptionsFragment fragment, View ignored) {
		RegistrationViewModel viewModel = fragment.viewModel;
		viewModel.onPrimaryOptionSelected(fragment);
	}

	private static void onSecondaryButtonClicked(LoginOptionsFragment fragment, View ignored) {
		// A detached fragment has no activity, so the click is dropped.
		FragmentActivity activity = fragment.getActivity();
		if (activity == null) {
			return;
		}
		RegistrationViewModel viewModel = fragment.viewModel;
		viewModel.onSecondaryOptionSelected(activity);
	}

	private static void onHelpClicked(LoginOptionsFragment fragment, View ignored) {
		fragment.showInputDialog();
	}

	private void navigateAction(Integer actionId) {
		// Null is skipped because unboxing it into an int would throw.
		if (actionId == null) {
			return;
		}
		int destination = actionId;
		FragmentExtensions.navController(this).I(destination);
	}

	private void renderTitle(String title) {
		AppCompatActivity activity = null;
		if (getActivity() instanceof AppCompatActivity) {
			activity = (AppCompatActivity) getActivity();
		}
		if (activity != null) {
			ActionBar actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.setTitle(title);
			}
		}
	}

	private void showInputDialog() {
		// The dialog needs a context; when the fragment is detached nothing is shown.
		Context context = getContext();
		if (context == null) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		EditText input = new EditText(context);
		input.setHint(getString(R.string.input_hint));
		// Combining the text class with the email variation asks the keyboard for an email-style
		// layout.
		input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		builder.setView(input);
		builder.setPositiveButton(
			getString(R.string.confirm),
			(dialog, which) -> {
				// The lambda captures the EditText so its text can be read when the button is
				// pressed.
				onInputDialogConfirmed(this, input, dialog, which);
			}
		);
		builder.setNegativeButton(
			getString(R.string.cancel),
			(dialog, which) -> {
				onInputDialogCancelled(dialog, which);
			}
		);
		builder.show();
	}

	private static void onInputDialogConfirmed(LoginOptionsFragment fragment, EditText input, DialogInterface dialog, int ignored) {
		RegistrationViewModel viewModel = fragment.viewModel;
		// The text goes to the model as typed, an empty string included; nothing is checked here.
		viewModel.onInputSubmitted(input.getText().toString());
		dialog.dismiss();
	}

	private static void onInputDialogCancelled(DialogInterface dialog, int ignored) {
		// cancel, unlike dismiss, also fires any cancel listener before closing the dialog.
		dialog.cancel();
	}

	/**
	 * Static bridges that let the observer classes reach the private handlers; each forwards its
	 * one argument unchanged.
	 */
	public static final void dispatchLoading(LoginOptionsFragment fragment, boolean isLoading) {
		fragment.handleLoading(isLoading);
	}

	public static final void dispatchRenderTitle(LoginOptionsFragment fragment, String title) {
		fragment.renderTitle(title);
	}

	public static final void dispatchNavigateAction(LoginOptionsFragment fragment, Integer action) {
		fragment.navigateAction(action);
	}

	public static final void dispatchDisplayError(LoginOptionsFragment fragment, String message) {
		fragment.displayError(message);
	}

	public static final void dispatchDetailsDisplay(LoginOptionsFragment fragment, Boolean confirmed) {
		fragment.handleDetailsDisplay(confirmed);
	}

	/**
	 * Define observers here
	 */

	private static final class LoadingObserver extends FunctionReferenceImpl implements Function1 {
		/**
		 * Arity 1, this fragment as receiver, and the target name with its JVM descriptor (Z is
		 * boolean, V is void) describe the wrapped method reference.
		 */
		LoadingObserver(LoginOptionsFragment fragment) {
			super(1, fragment, LoginOptionsFragment.class, "handleLoading", "handleLoading(Z)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			// The cast value is unboxed into a boolean, so a null emission would throw
			// NullPointerException.
			accept((Boolean) parameter);
			// Function1 has to return an object, so a void handler returns Unit.
			return Unit.INSTANCE;
		}

		public void accept(boolean isLoading) {
			dispatchLoading((LoginOptionsFragment) this.receiver, isLoading);
		}
	}

	private static final class TitleObserver extends FunctionReferenceImpl implements Function1 {
		TitleObserver(LoginOptionsFragment fragment) {
			super(1, fragment, LoginOptionsFragment.class, "renderTitle", "renderTitle(Ljava/lang/String;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((String) parameter);
			return Unit.INSTANCE;
		}

		public void accept(String title) {
			dispatchRenderTitle((LoginOptionsFragment) this.receiver, title);
		}
	}

	private static final class NavigateObserver extends FunctionReferenceImpl implements Function1 {
		NavigateObserver(LoginOptionsFragment fragment) {
			super(1, fragment, LoginOptionsFragment.class, "navigate", "navigate(Ljava/lang/Integer;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((Integer) parameter);
			return Unit.INSTANCE;
		}

		/**
		 * navigate is not declared in this class, so the call reaches an inherited method directly
		 * instead of going through a dispatch helper.
		 */
		public void accept(Integer destination) {
			((LoginOptionsFragment) this.receiver).navigate(destination);
		}
	}

	private static final class ActionObserver extends FunctionReferenceImpl implements Function1 {
		ActionObserver(LoginOptionsFragment fragment) {
			super(1, fragment, LoginOptionsFragment.class, "navigateAction", "navigateAction(Ljava/lang/Integer;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((Integer) parameter);
			return Unit.INSTANCE;
		}

		public void accept(Integer destination) {
			dispatchNavigateAction((LoginOptionsFragment) this.receiver, destination);
		}
	}

	private static final class ErrorObserver extends FunctionReferenceImpl implements Function1 {
		ErrorObserver(LoginOptionsFragment fragment) {
			super(1, fragment, LoginOptionsFragment.class, "displayError", "displayError(Ljava/lang/String;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((String) parameter);
			return Unit.INSTANCE;
		}

		public void accept(String message) {
			dispatchDisplayError((LoginOptionsFragment) this.receiver, message);
		}
	}

	private static final class InfoObserver extends FunctionReferenceImpl implements Function1 {
		InfoObserver(LoginOptionsFragment fragment) {
			super(1, fragment, LoginOptionsFragment.class, "showInfoDialog", "showInfoDialog(Ljava/lang/String;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((String) parameter);
			return Unit.INSTANCE;
		}

		/**
		 * Like the navigate observer, this calls an inherited method directly.
		 */
		public void accept(String message) {
			((LoginOptionsFragment) this.receiver).showInfoDialog(message);
		}
	}

	private static final class DetailsObserver extends FunctionReferenceImpl implements Function1 {
		DetailsObserver(LoginOptionsFragment fragment) {
			super(1, fragment, LoginOptionsFragment.class, "handleDetailsDisplay", "handleDetailsDisplay(Ljava/lang/Boolean;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((Boolean) parameter);
			return Unit.INSTANCE;
		}

		/**
		 * The boxed value passes through as is, so null reaches handleDetailsDisplay and is
		 * filtered out there.
		 */
		public void accept(Boolean confirmed) {
			dispatchDetailsDisplay((LoginOptionsFragment) this.receiver, confirmed);
		}
	}
}
