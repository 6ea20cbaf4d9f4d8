/*
 * Declares a request for the help Q&A list that takes no arguments; the View receives the whole
 * list of HelpQaListModel items at once, with no paging.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.HelpQaListModel;

import java.util.List;

public class SelHelpQaListContract {

    public interface View extends BaseView {
        void selHelpQAListSuccess(List<HelpQaListModel> list);
    }

    public interface Presenter extends RxPresenter<SelHelpQaListContract.View> {
        void selHelpQAList();
    }

}
