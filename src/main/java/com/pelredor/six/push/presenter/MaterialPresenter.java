/*
 * Loads one page of materials from MaterialService and hands the MaterialsModel to the view,
 * tracking the subscription in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.MaterialContract;
import com.pelredor.six.push.model.MaterialsModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class MaterialPresenter extends BasePresenter<MaterialContract.View> implements MaterialContract.Presenter{
    @Override
    public void getMaterialList(Integer pageNum, Integer pageSize) {
        // pageNum and pageSize are forwarded unchanged. Each call is a separate request, and an
        // earlier page still in flight is not cancelled.
        mCompositeDisposable.add(mRetrofit.create(Apis.MaterialService.class)
                .getMaterialList(pageNum,pageSize)
                .compose(RxScheduler.<MaterialsModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<MaterialsModel>(mView,false){
                    @Override
                    public void onNext(MaterialsModel materialsModel) {
                        // The view sees the page before CustomSubscriber's onNext.
                        mView.getMaterialListSuccess(materialsModel);
                        super.onNext(materialsModel);
                    }
                })
        );
    }
}
