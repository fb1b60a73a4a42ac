package com.mg.kode.kodebrowser.ui.home.quick_launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.ui.custom.FavIconView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

/**
 * The quick-launch grid an empty tab shows: each entry's icon and name; a click (or a long click)
 * is told to the parent fragment, a QuickLaunchListener.
 */
@AndroidEntryPoint
public class QuickLaunchFragment extends Hilt_QuickLaunchFragment implements QuickLaunchSectionContract.QuickLaunchView {

    @Inject
    QuickLaunchSectionContract.QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> presenter;
    @Inject
    TaboolaClickHandler taboolaClickHandler;
    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    KodeUserManager kodeUserManager;
    @Inject
    FirebaseAnalytics firebaseAnalytics;

    private ArrayAdapter<UniqueWebPage> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_quick_launch, container, false);
        adapter = new ArrayAdapter<UniqueWebPage>(requireContext(), R.layout.item_quick_launch) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View item = convertView != null ? convertView : inflater.inflate(R.layout.item_quick_launch, parent, false);
                UniqueWebPage page = getItem(position);
                ((TextView) item.findViewById(R.id.quick_launch_title)).setText(page.getTitle());
                ((FavIconView) item.findViewById(R.id.quick_launch_icon)).setSite(page.getUrl(), page.getWebPage().getIconName());
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> listener().onQuickLaunchItemClicked(adapter.getItem(position)));
        grid.setOnItemLongClickListener((parent, view, position, id) -> {
            listener().onQuickLaunchItemClicked(adapter.getItem(position), true);
            return true;
        });
        presenter.onAttach(this);
        presenter.loadQuickLaunches();
        return grid;
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showQuickLaunches(List<UniqueWebPage> quickLaunches) {
        adapter.clear();
        adapter.addAll(quickLaunches);
    }

    private QuickLaunchListener listener() {
        return (QuickLaunchListener) requireParentFragment();
    }
}
