package com.mg.kode.kodebrowser.ui.files.details;

import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.ui.base.BaseContract;

/**
 * The download details screen and its presenter.
 */
public interface DetailsContract {

    interface DetailsView extends BaseContract.View {

        /**
         * Shows the file's name, address, size text and status; progress is a percent, or -1 when
         * the file is not downloading.
         */
        void showFile(KodeFile file, String size, int progress);

        /**
         * Offers what can be done with a failed download.
         */
        void showErrorMenu(KodeFile file);

        void close();
    }

    interface DetailsPresenter<V extends DetailsView> extends BaseContract.Presenter<V> {

        void loadFile(long id);

        /**
         * Pauses a running download, goes on with a stopped one, or offers the error menu of a
         * failed one.
         */
        void onActionClick();

        void onDeleteClick();
    }
}
