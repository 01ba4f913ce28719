// Stand-in for the support library's Fragment (renamed members): an android.app.Fragment whose lifecycle also reaches the letter-named callbacks.
package android.support.v4.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The framework calls the real names; each hands on to its letter-named callback, whose default
 * calls the framework's own method. Subclasses may override either name (calling super), and
 * each is reached once.
 */
public class Fragment extends android.app.Fragment {

    /** getActivity() */
    public FragmentActivity c() {
        return (FragmentActivity) getActivity();
    }

    /** getResources() */
    public final Resources d() {
        return getResources();
    }

    /** getArguments() */
    public final Bundle b() {
        return getArguments();
    }

    /** getLoaderManager() */
    public LoaderManager i() {
        return new LoaderManager(getLoaderManager());
    }

    /** getView() */
    public View j() {
        return getView();
    }

    /** startActivity(Intent) */
    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c(savedInstanceState);
    }

    /** onCreate */
    public void c(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        f(outState);
    }

    /** onSaveInstanceState */
    public void f(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        k();
    }

    /** onStart */
    public void k() {
        super.onStart();
    }

    @Override
    public void onResume() {
        l();
    }

    /** onResume */
    public void l() {
        super.onResume();
    }

    @Override
    public void onPause() {
        m();
    }

    /** onPause */
    public void m() {
        super.onPause();
    }

    @Override
    public void onStop() {
        n();
    }

    /** onStop */
    public void n() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        p();
    }

    /** onDestroy */
    public void p() {
        super.onDestroy();
    }
}
