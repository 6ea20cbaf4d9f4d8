package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.GoodsTypeListModel;

import java.util.List;

/**
 * selGoodsTypeList takes only the parent type id, pid, and no page. Results come back as a plain
 * List.
 */
public class GoodsTypeContract {

    //View层
    public interface View extends BaseView {
        //返回查询结果
        void selGoodsTypeListSuccess(List<GoodsTypeListModel> list);
    }

    //Presenter层
    public interface Presenter extends RxPresenter<GoodsTypeContract.View> {
        //查询商品类型
        void selGoodsTypeList(Integer pid);
    }

}
