/*
 * Declares a paged material-list request that takes a page number and page size; the presenter
 * hands the result to the View as a MaterialsModel.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.MaterialsModel;

public class MaterialContract {

    public interface View extends BaseView {
        void getMaterialListSuccess(MaterialsModel materialsModel);
    }

    public interface Presenter extends RxPresenter<MaterialContract.View> {
        void getMaterialList(Integer pageNum, Integer pageSize);
    }

}
