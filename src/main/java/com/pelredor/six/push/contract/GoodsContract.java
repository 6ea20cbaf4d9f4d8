/*
 * Groups the goods view and presenter. Goods are listed by a type string with boxed paging into a
 * GoodsLiseModel. An ExchangeProductsParam exchanges goods for a SingleMessage. A goods id looks
 * up a GoodDetailsModel.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.GoodDetailsModel;
import com.pelredor.six.push.model.GoodsLiseModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ExchangeProductsParam;

public class GoodsContract {

    public interface View extends BaseView {
        void goodsTypeSearchGoodsSuccess(GoodsLiseModel goodsLise);
        void exchangeProductsSuccess(SingleMessage message);
        void selGoodsDetailsSuccess(GoodDetailsModel details);
    }

    public interface Presenter extends RxPresenter<GoodsContract.View> {
        void goodsTypeSearchGoods(String goodsType, Integer page, Integer pageSize);
        void exchangeProducts(ExchangeProductsParam param);
        void selGoodsDetails(String goodsId);
    }

}
