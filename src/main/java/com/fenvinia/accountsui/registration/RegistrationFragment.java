/*
 * Shows the registration screen bound to a fragment-scoped RegistrationViewModel that is created
 * in onCreate after dependency injection. onCreate registers six observers that forward the
 * model's loading, title, navigation, error, URL and details values to handlers. Private handlers
 * are reached through static dispatch helpers, while navigate and openUrl are inherited and called
 * directly. onCreateView then binds the layout to that model, relying on onCreate having set it
 * first.
 */
package com.fenvinia.accountsui.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import base.BaseFragment;

import core.CoreModule;

import data.DataModule;

import databinding.RegistrationBinding;

import di.DaggerRegistrationComponent;
import di.RegistrationModule;

import extensions.FragmentExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import res.R;

import viewmodel.RegistrationViewModel;

public final class RegistrationFragment extends BaseFragment {

	/**
	 * Set at the end of onCreate; onCreateView reads it for the binding, which is why the
	 * lifecycle order matters.
	 */
	private RegistrationViewModel viewModel;
	/**
	 * Never assigned in this class, so isTransitionsEnabled reports Java's default false.
	 */
	private boolean transitionsEnabled;

	@Override
	public boolean isTransitionsEnabled() {
		return transitionsEnabled;
	}

	@Override
	public int layoutId() {
		return R.layout.registration;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Injection into this fragment happens before the view-model factory is fetched from the
		// base class.
		DaggerRegistrationComponent
				.builder()
				.registrationModule(new RegistrationModule(requireContext()))
				.coreModule(new CoreModule(requireContext()))
				.dataModule(new DataModule(requireContext()))
				.build()
				.inject(this);
		ViewModelProvider.Factory factory = getViewModelFactory();
		// Scoped to this fragment, so each instance of the screen gets its own model, and the
		// model survives configuration changes.
		RegistrationViewModel model = new ViewModelProvider(this, factory).get(RegistrationViewModel.class);
		FragmentExtensions.observe(this, model.getLoading(), new LoadingObserver(this));
		FragmentExtensions.observe(this, model.getTitle(), new TitleObserver(this));
		FragmentExtensions.observe(this, model.getNavigation(), new NavigateObserver(this));
		FragmentExtensions.observe(this, model.getError(), new ErrorObserver(this));
		// Each emitted URL is handed unchanged to the inherited openUrl method.
		FragmentExtensions.observe(this, model.getUrl(), new UrlObserver(this));
		FragmentExtensions.observe(this, model.getDetailsDisplay(), new DetailsObserver(this));
		viewModel = model;
		y2(false);
		AppCompatActivity activity = null;
		if (getActivity() instanceof AppCompatActivity) {
			activity = (AppCompatActivity) getActivity();
		}
		// The title is set only when an AppCompatActivity with an action bar is present; otherwise
		// the step is skipped.
		if (activity != null) {
			ActionBar actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.setTitle(getString(R.string.registration_title));
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root is not attached here; the fragment framework attaches the returned view itself.
		RegistrationBinding binding = (RegistrationBinding) DataBindingUtil.inflate(inflater, layoutId(), container, false);
		// The lifecycle owner lets live values in the binding expressions refresh the views
		// automatically.
		binding.setLifecycleOwner(this);
		binding.setViewModel(viewModel);
		return binding.getRoot();
	}

	private void displayError(String message) {
		// Null messages are dropped, so only non-null errors reach showError.
		if (message == null) {
			return;
		}
		showError(message);
	}

	private void handleDetailsDisplay(Boolean confirmed) {
		// Only an exact TRUE navigates; null and FALSE return early.
		if (!Boolean.TRUE.equals(confirmed)) {
			return;
		}
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		// The nav controller comes from the activity's nav_host view, so the details graph is
		// opened at the activity level.
		Navigation.findNavController(activity, R.id.nav_host).d0(R.navigation.details);
	}

	private void handleLoading(boolean isLoading) {
		// Loading state is not rendered on this screen.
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

	/**
	 * Static bridges give the nested observers access to private handlers without widening their
	 * visibility.
	 */
	public static final void dispatchLoading(RegistrationFragment fragment, boolean isLoading) {
		fragment.handleLoading(isLoading);
	}

	public static final void dispatchRenderTitle(RegistrationFragment fragment, String title) {
		fragment.renderTitle(title);
	}

	public static final void dispatchDisplayError(RegistrationFragment fragment, String message) {
		fragment.displayError(message);
	}

	public static final void dispatchDetailsDisplay(RegistrationFragment fragment, Boolean confirmed) {
		fragment.handleDetailsDisplay(confirmed);
	}

	/**
	 * Define observers here
	 */

	private static final class LoadingObserver extends FunctionReferenceImpl implements Function1 {
		LoadingObserver(RegistrationFragment fragment) {
			// The arguments record arity 1, the receiver, the target name and its JVM descriptor,
			// with Z for boolean and V for void.
			super(1, fragment, RegistrationFragment.class, "handleLoading", "handleLoading(Z)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			// Unboxing into a boolean means a null value from the model would throw
			// NullPointerException.
			accept((Boolean) parameter);
			return Unit.INSTANCE;
		}

		public void accept(boolean isLoading) {
			dispatchLoading((RegistrationFragment) this.receiver, isLoading);
		}
	}

	private static final class TitleObserver extends FunctionReferenceImpl implements Function1 {
		TitleObserver(RegistrationFragment fragment) {
			super(1, fragment, RegistrationFragment.class, "renderTitle", "renderTitle(Ljava/lang/String;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((String) parameter);
			return Unit.INSTANCE;
		}

		public void accept(String title) {
			dispatchRenderTitle((RegistrationFragment) this.receiver, title);
		}
	}

	private static final class NavigateObserver extends FunctionReferenceImpl implements Function1 {
		NavigateObserver(RegistrationFragment fragment) {
			super(1, fragment, RegistrationFragment.class, "navigate", "navigate(Ljava/lang/Integer;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((Integer) parameter);
			return Unit.INSTANCE;
		}

		/**
		 * navigate is inherited rather than private here, so it is called without a dispatch
		 * helper.
		 */
		public void accept(Integer destination) {
			((RegistrationFragment) this.receiver).navigate(destination);
		}
	}

	private static final class ErrorObserver extends FunctionReferenceImpl implements Function1 {
		ErrorObserver(RegistrationFragment fragment) {
			super(1, fragment, RegistrationFragment.class, "displayError", "displayError(Ljava/lang/String;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((String) parameter);
			return Unit.INSTANCE;
		}

		public void accept(String message) {
			dispatchDisplayError((RegistrationFragment) this.receiver, message);
		}
	}

	private static final class UrlObserver extends FunctionReferenceImpl implements Function1 {
		UrlObserver(RegistrationFragment fragment) {
			super(1, fragment, RegistrationFragment.class, "openUrl", "openUrl(Ljava/lang/String;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((String) parameter);
			return Unit.INSTANCE;
		}

		/**
		 * openUrl is likewise inherited and is called straight on the receiver.
		 */
		public void accept(String url) {
			((RegistrationFragment) this.receiver).openUrl(url);
		}
	}

	private static final class DetailsObserver extends FunctionReferenceImpl implements Function1 {
		DetailsObserver(RegistrationFragment fragment) {
			super(1, fragment, RegistrationFragment.class, "handleDetailsDisplay", "handleDetailsDisplay(Ljava/lang/Boolean;)V", 0);
		}

		@Override
		public Object invoke(Object parameter) {
			accept((Boolean) parameter);
			return Unit.INSTANCE;
		}

		/**
		 * Null passes through unchanged and is filtered out in handleDetailsDisplay.
		 */
		public void accept(Boolean confirmed) {
			dispatchDetailsDisplay((RegistrationFragment) this.receiver, confirmed);
		}
	}
}
