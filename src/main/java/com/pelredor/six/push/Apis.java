/*
 * Declares the app's server endpoints as Retrofit service interfaces grouped by server area,
 * nested in a holder class that has no members of its own. Retrofit turns each annotated method
 * into a request. The string in @POST or @GET is a path relative to the base URL of the Retrofit
 * instance that creates the service, and each @Query key is sent exactly as written. Every method
 * returns an RxJava Flowable, so nothing is sent until it is subscribed. The interfaces share no
 * state.
 */
package com.pelredor.six.push;

import com.pelredor.six.push.model.BiddingDetailsModel;
import com.pelredor.six.push.model.BiddingListModel;
import com.pelredor.six.push.model.BrowseRecordingModel;
import com.pelredor.six.push.model.CoinModel;
import com.pelredor.six.push.model.CommentListModel;
import com.pelredor.six.push.model.CurrentDoubleModel;
import com.pelredor.six.push.model.ExchangeRecordModel;
import com.pelredor.six.push.model.FriendsListModel;
import com.pelredor.six.push.model.FriendsTributeModel;
import com.pelredor.six.push.model.GamePriceModel;
import com.pelredor.six.push.model.GetCodeModel;
import com.pelredor.six.push.model.GoodDetailsModel;
import com.pelredor.six.push.model.GoodsLiseModel;
import com.pelredor.six.push.model.GoodsTypeListModel;
import com.pelredor.six.push.model.HelpQaListModel;
import com.pelredor.six.push.model.HotBroadcastModel;
import com.pelredor.six.push.model.InquireDetailsModel;
import com.pelredor.six.push.model.InquireRedPacketModel;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.MaterialsModel;
import com.pelredor.six.push.model.MoneyWithDrawRecordingModel;
import com.pelredor.six.push.model.MyRedPcketModel;
import com.pelredor.six.push.model.NotificationRecordModel;
import com.pelredor.six.push.model.PayWxModel;
import com.pelredor.six.push.model.ReadSecondsModel;
import com.pelredor.six.push.model.RedPacketIncomeModel;
import com.pelredor.six.push.model.RedPacketMoneyRecordModel;
import com.pelredor.six.push.model.ReplyCommentListModel;
import com.pelredor.six.push.model.ReportTypeModel;
import com.pelredor.six.push.model.ScoreListModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SenderInforModel;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserHomePageInforModel;
import com.pelredor.six.push.model.UserMoneyBagInforModel;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.VipStateModel;
import com.pelredor.six.push.model.VitalityModel;
import com.pelredor.six.push.model.WordAndImageModel;
import com.pelredor.six.push.model.param.AuthCodeParam;
import com.pelredor.six.push.model.param.BiddingAddPriceParam;
import com.pelredor.six.push.model.param.BroadcastInforParam;
import com.pelredor.six.push.model.param.ChangeUserInforParam;
import com.pelredor.six.push.model.param.CommentParam;
import com.pelredor.six.push.model.param.ExchangeProductsParam;
import com.pelredor.six.push.model.param.GameForResultParam;
import com.pelredor.six.push.model.param.GetFriendsVitalityParam;
import com.pelredor.six.push.model.param.MultipleParam;
import com.pelredor.six.push.model.param.OpinionFeedbackParam;
import com.pelredor.six.push.model.param.PayParam;
import com.pelredor.six.push.model.param.ReleaseBiddingParam;
import com.pelredor.six.push.model.param.ReplayCommentParam;
import com.pelredor.six.push.model.param.ReportParam;
import com.pelredor.six.push.model.param.SendBroadcastParam;
import com.pelredor.six.push.model.param.SendGameRedPacketParam;
import com.pelredor.six.push.model.param.SocialBindLoginParam;
import com.pelredor.six.push.model.param.SocialLoginParam;
import com.pelredor.six.push.model.param.TakeMoneyOutParam;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口定义。每个方法是 POST "服务名/方法名"：参数对象作为 JSON body，普通值作为 query，
 * 返回的 JSON 就是模型本身；失败时是非 2xx 状态码和 {"code","msg"}。
 */
public class Apis {

    /** 登录、注册、密码和用户资料 */
    public interface LoginService {

        /**
         * The four sign-in style calls (social, mobile, register, biddingAccount) all yield a
         * UserToken, the same type App keeps as the signed-in user. Social and biddingAccount send
         * a parameter object as the body, while mobileLogin and register pass plain query values.
         */
        @POST("login/socialLogin")
        Flowable<UserToken> socialLogin(@Body SocialLoginParam socialLoginParam);

        @POST("login/mobileLogin")
        Flowable<UserToken> mobileLogin(@Query("mobile") String mobile, @Query("password") String password);

        @POST("login/register")
        Flowable<UserToken> register(@Query("mobile") String mobile, @Query("smsCode") String smsCode, @Query("password") String password);

        @POST("login/biddingAccount")
        Flowable<UserToken> biddingAccount(@Body SocialBindLoginParam params);

        @POST("login/logout")
        Flowable<SingleMessage> logout();

        @POST("login/getPhoneCode")
        Flowable<GetCodeModel> getPhoneCode(@Body AuthCodeParam params);

        @POST("login/mobileChangePassword")
        Flowable<SingleMessage> mobileChangePassword(@Query("mobile") String mobile, @Query("smsCode") String smsCode, @Query("newPassword") String newPassword);

        @POST("login/oldpwChangePassword")
        Flowable<SingleMessage> oldpwChangePassword(@Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);

        /**
         * Returns SelUserDetailsModel, the type MainActivity saves under preferences "very", key
         * "userdetails", and App reloads on start.
         */
        @POST("login/seluserInforDetails")
        Flowable<SelUserDetailsModel> seluserInforDetails();

        @POST("login/changeUserInfor")
        Flowable<SingleMessage> changeUserInfor(@Body ChangeUserInforParam param);

        /**
         * The generic key 'param' carries a String here and in selInvitedUserById and
         * getMoneyBagInfor, but an Integer in buyVip.
         */
        @POST("login/inviteCodeInquireUser")
        Flowable<InviteCodeModel> inviteCodeInquireUser(@Query("param") String param);
    }

    /** 红包、广播、游戏、评论、竞价和好友 */
    public interface RedPacketService {

        /**
         * A List return type means the converter expects a top-level JSON array rather than an
         * object.
         */
        @POST("redPacket/inquireMapRedPacket")
        Flowable<List<InquireRedPacketModel>> inquireMapRedPacket();

        @POST("redPacket/getRedPacketSenderInfor")
        Flowable<SenderInforModel> getRedPacketSenderInfor(@Query("redPacketId") String redPacketId, @Query("redPacketType") Integer redPacketType);

        @POST("redPacket/broadcastRedPacketInfor")
        Flowable<InquireDetailsModel> broadcastRedPacketInfor(@Body BroadcastInforParam param);

        /**
         * The path spells 'gameRedPacketForEesult' while the method is gameRedPacketForResult.
         * Only the annotation string reaches the server, so renaming the method leaves the request
         * unchanged, but editing the path changes the endpoint.
         */
        @POST("redPacket/gameRedPacketForEesult")
        Flowable<SingleMessage> gameRedPacketForResult(@Body GameForResultParam param);

        /**
         * 'others' is a String here and in getUserHomePage, but an Integer in getGameWordAndImage,
         * getHotBroadcast, selBiddingList, getMyCoinList and selExchangeRecordList. Either way the
         * value is converted to text in the URL.
         */
        @POST("redPacket/selRedPacketDetails")
        Flowable<InquireDetailsModel> selRedPacketDetails(@Query("others") String others);

        /**
         * Any null argument is dropped from the URL, so callers can leave out healthStatus or
         * keyword. Example: (1, 20, null, "abc") sends pageNum=1&pageSize=20&keyword=abc.
         */
        @POST("redPacket/myRedPacketList")
        Flowable<MyRedPcketModel> myRedPacketList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("healthStatus") Integer healthStatus, @Query("keyword") String keyword);

        @POST("redPacket/redPackageMoneyRecord")
        Flowable<RedPacketMoneyRecordModel> redPackageMoneyRecord(@Query("redPacketId") String redPacketId);

        @POST("redPacket/sendBroadcast")
        Flowable<SingleMessage> sendBroadcast(@Body SendBroadcastParam param);

        @POST("redPacket/sendGameRedPacket")
        Flowable<SingleMessage> sendGameRedPacket(@Body SendGameRedPacketParam param);

        @POST("redPacket/gameAmountAndNum")
        Flowable<List<GamePriceModel>> gameAmountAndNum();

        @POST("redPacket/getGameWordAndImage")
        Flowable<List<WordAndImageModel>> getGameWordAndImage(@Query("others") Integer others);

        /**
         * Paging keys differ by endpoint (pageNo here, pageNum in myRedPacketList, page in
         * selBiddingList), and each method must keep the exact key its endpoint expects.
         */
        @POST("redPacket/getHotBroadcast")
        Flowable<HotBroadcastModel> getHotBroadcast(@Query("pageNo") Integer pageNo, @Query("others") Integer others);

        @POST("redPacket/getUserHomePage")
        Flowable<UserHomePageInforModel> getUserHomePage(@Query("others") String others);

        @POST("redPacket/getUserVitality")
        Flowable<VitalityModel> getUserVitality();

        @POST("redPacket/getFriendsList")
        Flowable<List<FriendsListModel>> getFriendsList();

        @POST("redPacket/getFriendsVitality")
        Flowable<SingleContent> getFriendsVitality(@Body GetFriendsVitalityParam params);

        @POST("redPacket/disenablePerson")
        Flowable<SingleContent> disenablePerson(@Query("userId") String userId);

        @POST("redPacket/selInvitedUserById")
        Flowable<InvitedUserByIdModel> selInvitedUserById(@Query("param") String param);

        @POST("redPacket/redPackageComment")
        Flowable<SingleContent> redPackageComment(@Body CommentParam commentParam);

        /**
         * Top-level comments and replies use separate endpoints. Replies are posted, listed and
         * deleted through replayComment, replayCommentList and deleteReplayComment, each with its
         * own id parameter.
         */
        @POST("redPacket/redPackageCommentList")
        Flowable<CommentListModel> redPackageCommentList(@Query("redPacketId") String redPacketId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("redPacketType") Integer redPacketType);

        @POST("redPacket/replayComment")
        Flowable<SingleMessage> replayComment(@Body ReplayCommentParam param);

        @POST("redPacket/replayCommentList")
        Flowable<ReplyCommentListModel> replayCommentList(@Query("parentId") String parentId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        @POST("redPacket/deleteComment")
        Flowable<SingleMessage> deleteComment(@Query("commentId") String commentId);

        @POST("redPacket/deleteReplayComment")
        Flowable<SingleMessage> deleteReplayComment(@Query("commentId") String commentId);

        /**
         * releaseBidding and createbiddingplus send parameter objects. PaymentPageActivity treats
         * the msg of createbiddingplus's SingleMessage as the order number it then pays.
         */
        @POST("redPacket/selBiddingList")
        Flowable<BiddingListModel> selBiddingList(@Query("type") String type, @Query("page") Integer page, @Query("others") Integer others);

        @POST("redPacket/releaseBidding")
        Flowable<SingleMessage> releaseBidding(@Body ReleaseBiddingParam params);

        @POST("redPacket/createbiddingplus")
        Flowable<SingleMessage> createbiddingplus(@Body BiddingAddPriceParam params);

        @POST("redPacket/getBiddingDetails")
        Flowable<BiddingDetailsModel> getBiddingDetails(@Query("biddingId") String biddingId);
    }

    /** 金币、阅读、商城和收益 */
    public interface CoinService {

        @POST("coin/getUserReadSeconds")
        Flowable<ReadSecondsModel> getUserReadSeconds();

        /**
         * 'params' and 'second' both go as query keys; a null second drops that key.
         */
        @POST("coin/finishRead")
        Flowable<SingleMessage> finishRead(@Query("params") String params, @Query("second") Integer second);

        @POST("coin/getBrowseRecording")
        Flowable<BrowseRecordingModel> getBrowseRecording(@Query("pageNo") Integer pageNo);

        /**
         * exchangeCoin and exchangeVitality take no arguments and return only a SingleMessage.
         */
        @POST("coin/exchangeCoin")
        Flowable<SingleMessage> exchangeCoin();

        @POST("coin/exchangeVitality")
        Flowable<SingleMessage> exchangeVitality();

        @POST("coin/getMyCoin")
        Flowable<CoinModel> getMyCoin();

        @POST("coin/getMyCoinList")
        Flowable<ScoreListModel> getMyCoinList(@Query("pageNo") Integer pageNo, @Query("others") Integer others);

        @POST("coin/selExchangeRecordList")
        Flowable<ExchangeRecordModel> selExchangeRecordList(@Query("pageNo") Integer pageNo, @Query("others") Integer others);

        @POST("coin/selGoodsTypeList")
        Flowable<List<GoodsTypeListModel>> selGoodsTypeList(@Query("pid") Integer pid);

        @POST("coin/goodsTypeSearchGoods")
        Flowable<GoodsLiseModel> goodsTypeSearchGoods(@Query("searchKey") String searchKey, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        @POST("coin/selGoodsDetails")
        Flowable<GoodDetailsModel> selGoodsDetails(@Query("productId") String productId);

        @POST("coin/exchangeProducts")
        Flowable<SingleMessage> exchangeProducts(@Body ExchangeProductsParam param);

        /**
         * createdTime goes out as a String already formatted by the caller; no date handling
         * happens in this interface.
         */
        @POST("coin/redPacketIncomeList")
        Flowable<RedPacketIncomeModel> redPacketIncomeList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("createdTime") String createdTime);

        @POST("coin/friendsTributeList")
        Flowable<FriendsTributeModel> friendsTributeList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("sourceType") String sourceType);
    }

    /** 钱包和提现 */
    public interface WalletService {

        @POST("wallet/getMoneyBagInfor")
        Flowable<UserMoneyBagInforModel> getMoneyBagInfor(@Query("param") String param);

        @POST("wallet/takeMoneyOut")
        Flowable<SingleMessage> takeMoneyOut(@Body TakeMoneyOutParam param);

        /**
         * The page-size key here is lowercase 'pagesize', unlike 'pageSize' elsewhere. The
         * annotation string is sent verbatim, so changing its case changes the key the server
         * receives.
         */
        @POST("wallet/takeMoneyOutRecording")
        Flowable<MoneyWithDrawRecordingModel> takeMoneyOutRecording(@Query("page") Integer page, @Query("pagesize") Integer pagesize);
    }

    /** 举报和意见反馈 */
    public interface ReportService {

        @POST("report/getReportTypeList")
        Flowable<List<ReportTypeModel>> getReportTypeList(@Query("mType") Integer mType);

        @POST("report/reportPerson")
        Flowable<SingleMessage> reportPerson(@Body ReportParam param);

        @POST("report/putFeedback")
        Flowable<SingleMessage> putFeedback(@Body OpinionFeedbackParam param);
    }

    /** 推广素材、帮助问答和通知记录 */
    public interface MaterialService {

        @POST("material/getMaterialList")
        Flowable<MaterialsModel> getMaterialList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        @POST("material/selHelpQAList")
        Flowable<List<HelpQaListModel>> selHelpQAList();

        @POST("material/userNotificationRecord")
        Flowable<NotificationRecordModel> userNotificationRecord(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("type") Integer type);
    }

    /** 会员 */
    public interface VipService {

        @POST("vip/getVipState")
        Flowable<VipStateModel> getVipState();

        @POST("vip/buyVip")
        Flowable<SingleMessage> buyVip(@Query("param") Integer param);
    }

    /** 支付 */
    public interface PayService {

        /**
         * Both payment calls take the same PayParam holding the order number. PaymentPageActivity
         * reads payAli's msg as the Alipay order string and payWx's PayWxModel for the prepay id.
         */
        @POST("pay/payAli")
        Flowable<SingleMessage> payAli(@Body PayParam payParam);

        @POST("pay/payWx")
        Flowable<PayWxModel> payWx(@Body PayParam payParam);
    }

    /** 红包翻倍会员 */
    public interface DoubleVipService {

        /**
         * getCurrentDouble takes no arguments; buyDoubleVip sends a MultipleParam body.
         */
        @POST("doubleVip/getCurrentDouble")
        Flowable<CurrentDoubleModel> getCurrentDouble();

        @POST("doubleVip/buyDoubleVip")
        Flowable<SingleMessage> buyDoubleVip(@Body MultipleParam params);
    }

    /** 网络请求演示：原样返回应答文本 */
    public interface DemoService {

        /**
         * The demo calls return the raw ResponseBody, so no JSON conversion runs. age is a
         * primitive int and is always sent, while a null name is omitted. testPost's values still
         * travel in the URL query, with an empty body.
         */
        @GET("demo/get")
        Flowable<ResponseBody> testGet(@Query("name") String name, @Query("age") int age);

        @POST("demo/post")
        Flowable<ResponseBody> testPost(@Query("name") String name, @Query("age") int age);
    }
}
