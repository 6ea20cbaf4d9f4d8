/*
 * Shows a map centred on the device's location, scatters red packet markers around it, and lets
 * the user open a packet by tapping its marker. The map uses this fragment as its LocationSource,
 * so activate starts the location client. Each successful fix stores the coordinates and asks the
 * red packet presenter for packets, and the presenter's reply clears the map and redraws the
 * circle and markers. An accepted marker tap asks for the sender info, which picks one of three
 * popups; the popup's open button requests the packet details, whose reply closes the popup and
 * opens a detail activity. Vitality comes from a second presenter and is refreshed through RxBus
 * messages, including one this fragment posts to itself after a packet is opened.
 */
package com.pelredor.six.push.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.example.zhouwei.library.CustomPopWindow;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.VitalityInstructionsActivity;
import com.pelredor.six.push.activity.redpacket.GuangBoRedPacketInformationActivity;
import com.pelredor.six.push.activity.redpacket.OfficialRedpacketInforActivity;
import com.pelredor.six.push.activity.redpacket.RedPacketRecordingActivity;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.GetUserVitalityContract;
import com.pelredor.six.push.contract.InquireRedPacketContract;
import com.pelredor.six.push.draglayout.DragLayout;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.InquireDetailsModel;
import com.pelredor.six.push.model.InquireRedPacketModel;
import com.pelredor.six.push.model.SenderInforModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.VitalityModel;
import com.pelredor.six.push.model.param.BroadcastInforParam;
import com.pelredor.six.push.presenter.GetUserVitalityPresenter;
import com.pelredor.six.push.presenter.InquireRedPacketPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both presenter View contracts so the presenters can deliver their replies here, and
 * the AMap location listener and source interfaces so the map and the location client call back
 * into it.
 */
public class FirstFragment extends BaseFragment implements AMapLocationListener, LocationSource, InquireRedPacketContract.View, GetUserVitalityContract.View {

    /**
     * Set from the host in onAttach and cleared in onDetach; onButtonPressed forwards to it only
     * while it is set.
     */
    private OnFragmentInteractionListener mListener;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate, and only when newInstance supplied them.
     */
    private String mParam1;
    private String mParam2;
    @BindView(R.id.map)
    TextureMapView mMapView;
    Unbinder unbinder;
    MainActivity mainActivity;
    @BindView(R.id.map_layout)
    RelativeLayout mapLayout;
    @BindView(R.id.location_button)
    ImageView locationButton;
    @BindView(R.id.vitality)
    TextView vitality;
    @BindView(R.id.vitality_layout)
    RelativeLayout vitalityLayout;
    @BindView(R.id.red_packet)
    ImageView redPacket;
    @BindView(R.id.user_infor)
    ImageView userInfor;
    DragLayout draglayout;
    // 声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    // 声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Taken from the map view once in initMap. Every drawing call goes through it, including clear
     * in the packet reply.
     */
    private AMap mAmap;
    //显示定位点监听
    private LocationSource.OnLocationChangedListener mLocationChangeListener = null;
    /**
     * Stays true until the first successful fix has zoomed and moved the camera; after that, fixes
     * only re-query packets.
     */
    private boolean isFirstLoc = true;
    /**
     * Holds the last successful fix. Until one arrives it stays 0, so a packet reply that comes
     * first centres the circle and the marker box at 0,0.
     */
    private double mLatitude;
    private double mLongitude;
    InquireRedPacketContract.Presenter mPresenter;
    GetUserVitalityContract.Presenter vitalityPresenter;
    /**
     * Holds the most recently shown packet popup. The close buttons, the details reply and error
     * 1054 all dismiss whatever it holds at that moment.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * The split snippet of the last accepted marker tap, which the popups' open buttons read when
     * clicked.
     */
    String[] tappedMarker;
    /**
     * Set only by getUserVitalitySuccess; the marker tap listener refuses taps while it is null.
     */
    VitalityModel vitalityData;

    public FirstFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings go into the arguments Bundle so that they are restored with the fragment,
     * and onCreate reads them back.
     */
    public static FirstFragment newInstance(String param1, String param2) {
        FirstFragment fragment = new FirstFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent keeps receiving events
        // until the fragment itself is destroyed, not just its view.
        RxBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The map view must get onCreate with the saved state before initMap calls getMap. Its
        // other lifecycle calls are forwarded the same way from onResume, onPause,
        // onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);
        initMap();
        return view;
    }

    private void initMap() {
        // The null check keeps the first map instance if the view is created again while mAmap is
        // still set.
        if (mAmap == null) {//实例化amap
            mAmap = mMapView.getMap();
        }
        //开启地图定位
        initMyLocation();
    }

    /**
     * Makes this fragment the location source, hides the map's built-in controls and turns the
     * location layer on, which leads the map to call activate. addMarkersToMap calls it again
     * right after mAmap.clear, so these settings are reapplied on each redraw.
     */
    private void initMyLocation() {
        //开启地图定位
        mAmap.setLocationSource(this);
        UiSettings setting = mAmap.getUiSettings();
        //隐藏定位按钮和缩放按钮
        setting.setMyLocationButtonEnabled(false);
        setting.setZoomControlsEnabled(false);
        //显示定位层并且可以触发定位,默认是flase
        mAmap.setMyLocationEnabled(true);
        mAmap.setMyLocationType(1);
        setting.setScaleControlsEnabled(false);
        setting.setCompassEnabled(false);
        // The same zoom of 15.6 is applied again on the first fix, before the camera moves to the
        // fixed position.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(15.6f));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Returning true means the layout claims any touch that reaches its own listener and does
        // nothing else with it.
        mapLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //处理map的点击事件
                return true;
            }
        });
    }

    /**
     * Passes the uri to the host only while attached; after onDetach it is dropped silently.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mainActivity stays null for any other host, and the user info button relies on it.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
        // A host without the listener interface makes attachment fail at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Creates both presenters and attaches this view to them. onStart, the click handler, the
     * location callback and onDestroyView use them without null checks, so this must have run
     * before any of them.
     */
    @Override
    protected void initDatas() {
        mPresenter = new InquireRedPacketPresenter();
        mPresenter.takeView(this);
        vitalityPresenter = new GetUserVitalityPresenter();
        vitalityPresenter.takeView(this);
        vitalityPresenter.getUserVitality();
    }

    /**
     * Static, so the two-second window is shared by every instance of this fragment, not kept per
     * fragment.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 2000;

    /**
     * Returns true when less than 2000 ms have passed since the previous call, and records the
     * current time either way. With calls at t=10000, 11500 and 13000 ms, the results are false,
     * true, true. Because each refused tap also resets the time, tapping every 1.5 s keeps being
     * refused.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads both the packets and the vitality count, so returning to this screen
        // refreshes them.
        mPresenter.inquireMapRedPacket();
        vitalityPresenter.getUserVitality();
    }

    /**
     * 自定义定位小蓝点的Marker位置
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(FirstFragment.this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔 毫秒
        mLocationOption.setInterval(60000);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        //构造自定义的Mark的样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Replaces the location icon with a drawable and makes the accuracy circle's fill and
        // stroke transparent, so only the icon marks the position.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_o));
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        mAmap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the client, and then deactivate destroys it and sets both it and the map's
        // listener to null, so no fixes are delivered while paused.
        mMapView.onPause();
        //<!-- 2.停止定位 --> <!-- 5.移除定位监听回调通知 -->
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        deactivate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        //<!-- 1.开始或恢复定位 -->
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards against a view that was never bound, since mMapView is only set by
        // ButterKnife in onCreateView.
        if (mMapView != null)
            mMapView.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the same Bundle that onCreateView later gets
        // back.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The location button re-queries packets instead of moving the camera. The user info button
     * calls into mainActivity, so it needs a MainActivity host.
     */
    @OnClick({R.id.location_button, R.id.red_packet, R.id.user_infor, R.id.vitality_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_button:
                mPresenter.inquireMapRedPacket();
                break;
            case R.id.red_packet:
                startActivity(new Intent(mContext, RedPacketRecordingActivity.class));
                break;
            case R.id.user_infor:
                mainActivity.getDraglayout();
                break;
            case R.id.vitality_layout:
                startActivity(new Intent(mContext, VitalityInstructionsActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            // This client is usually null already, because onPause runs first and its deactivate
            // clears it.
            mLocationClient.onDestroy();
        }
        // Detaches this view from both presenters before the fragment's views are unbound.
        mPresenter.dropView();
        vitalityPresenter.dropView();
    }

    /**
     * Error code 0 means success; any other code is only logged with its text. Of the many values
     * read, only latitude and longitude are stored. With the repeating mode and 60000 ms interval
     * set in initLocation, this runs about once a minute, and each successful fix re-queries the
     * packets.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                //定位信息
                StringBuffer buffer = new StringBuffer();
                buffer.append(amapLocation.getCountry() + ""//国家信息
                        + amapLocation.getProvince() + ""//省信息
                        + amapLocation.getCity() + ""//城市信息
                        + amapLocation.getProvince() + ""//省信息
                        + amapLocation.getDistrict() + ""//城区信息
                        + amapLocation.getStreet() + ""//街道信息
                        + amapLocation.getStreetNum());//街道门牌号信息
                amapLocation.getLocationType();
                mLatitude = amapLocation.getLatitude();
                mLongitude = amapLocation.getLongitude();
                amapLocation.getAccuracy();
                amapLocation.getAddress();
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getRoad();//街道信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                // Only the first fix zooms, centres the camera and hands the location to the map's
                // listener so that the location icon appears. Later fixes leave the camera where
                // the user put it.
                if (isFirstLoc) {
                    mPresenter.inquireMapRedPacket();
                    //设置缩放级别
                    mAmap.moveCamera(CameraUpdateFactory.zoomTo(15.6f));
                    //将地图移动到定位点
                    mAmap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                    //显示定位点
                    mLocationChangeListener.onLocationChanged(amapLocation);
                    isFirstLoc = false;
                } else {
                    mPresenter.inquireMapRedPacket();
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 游戏红包弹窗
     */
    private void showGameRedPacketDialog(SenderInforModel bean) {

        // Used for any sender type other than 1 and 2. The avatar and nickname are set only when
        // they are non-empty; otherwise the layout's own content stays.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.game_yellow_packet_dialog, null);

        ImageView openRedPacket = contentView.findViewById(R.id.open_red_packet);
        ImageView closeRedPacket = contentView.findViewById(R.id.close_red_packet);

        CircleImageView headImage = contentView.findViewById(R.id.game_red_packet_head);
        TextView name = contentView.findViewById(R.id.game_red_packet_name);

        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoader.loadImage(mContext, bean.getAvatar(), headImage);
        }
        if (!TextUtils.isEmpty(bean.getNickname())) {
            name.setText(bean.getNickname());
        }

        //打开红包
        openRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取红包类型
                int type = bean.getType();

                // 1：官方红包 ；2：广播红包 ；3：游戏红包
                if (type == 3) {
                    // The request takes its id and type from the last tapped marker, not from
                    // bean. The button sends nothing unless the sender type is 3.
                    String id = tappedMarker[1];
                    String redPacketType = tappedMarker[0];
                    BroadcastInforParam param = new BroadcastInforParam();
                    param.setId(id);
                    param.setType(Integer.valueOf(redPacketType));
                    mPresenter.broadcastRedPacketInfor(param);
                }
            }
        });

        //关闭红包
        closeRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses whatever popup mCustomPopWindow holds, which is this one as long as no
                // newer popup was built.
                mCustomPopWindow.dissmiss();
            }
        });

        // Touches outside the popup don't dismiss it, and the background is dimmed to half alpha.
        // The popup is centred on the activity's decor view. Each call replaces mCustomPopWindow,
        // so only the newest popup can be dismissed through it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .setAnimationStyle(R.style.redbag_style)  //设置弹出动画
                .enableBackgroundDark(true)
                .enableOutsideTouchableDissmiss(false)  //是否PopupWindow 以外触摸dissmiss
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * 广播红包弹窗
     */
    private void showGuangBoRedPacketDialog(SenderInforModel bean) {

        // Handles sender type 2. Like the type 3 popup, it sets the avatar and nickname only when
        // they are present.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.gungbo_red_packet_dialog, null);

        ImageView openRedPacket = contentView.findViewById(R.id.open_red_packet);
        ImageView closeRedPacket = contentView.findViewById(R.id.close_red_packet);

        CircleImageView headImage = contentView.findViewById(R.id.red_packet_head);
        TextView name = contentView.findViewById(R.id.red_packet_name);

        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoader.loadImage(mContext, bean.getAvatar(), headImage);
        }
        if (!TextUtils.isEmpty(bean.getNickname())) {
            name.setText(bean.getNickname());
        }

        //打开红包
        openRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取红包类型
                int type = bean.getType();

                // 1：官方红包 ；2：广播红包 ；3：游戏红包
                if (type == 2) {
                    // Sends the request only for sender type 2, using the type and id from the
                    // last tapped marker.
                    String id = tappedMarker[1];
                    String redPacketType = tappedMarker[0];
                    BroadcastInforParam param = new BroadcastInforParam();
                    param.setId(id);
                    param.setType(Integer.valueOf(redPacketType));
                    mPresenter.broadcastRedPacketInfor(param);
                }
            }
        });

        //关闭红包
        closeRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
            }
        });

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .setAnimationStyle(R.style.redbag_style)  //设置弹出动画
                .enableBackgroundDark(true)
                .enableOutsideTouchableDissmiss(false)  //是否PopupWindow 以外触摸dissmiss
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 官方红包弹窗
     */
    private void showOfficialRedPacketDialog(SenderInforModel bean) {

        // Handles sender type 1. Unlike the other two popups, it fills in a fallback: the app logo
        // when there is no avatar and a fixed name when there is no nickname.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.official_red_packet_dialog, null);

        ImageView openRedPacket = contentView.findViewById(R.id.open_red_packet);
        ImageView closeRedPacket = contentView.findViewById(R.id.close_red_packet);

        CircleImageView headImage = contentView.findViewById(R.id.red_packet_head);
        TextView name = contentView.findViewById(R.id.red_packet_name);

        if (TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoader.loadImage(mContext, R.mipmap.app_logo, headImage);
        } else {
            ImageLoader.loadImage(mContext, bean.getAvatar(), headImage);
        }

        if (TextUtils.isEmpty(bean.getNickname())) {
            name.setText("推近");
        } else {
            name.setText(bean.getNickname());
        }


        //打开红包
        openRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取红包类型
                int type = bean.getType();

                // 1：官方红包 ；2：广播红包 ；3：游戏红包

                if (type == 1) {
                    // Sends the request only for sender type 1, using the type and id from the
                    // last tapped marker.
                    String id = tappedMarker[1];
                    String redPacketType = tappedMarker[0];
                    BroadcastInforParam param = new BroadcastInforParam();
                    param.setId(id);
                    param.setType(Integer.valueOf(redPacketType));
                    mPresenter.broadcastRedPacketInfor(param);
                }
            }
        });

        //关闭红包
        closeRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
            }
        });

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .setAnimationStyle(R.style.redbag_style)  //设置弹出动画
                .enableBackgroundDark(true)
                .enableOutsideTouchableDissmiss(false)  //是否PopupWindow 以外触摸dissmiss
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Replaced by makeCircle on each marker redraw; it always refers to the latest circle.
     */
    Circle circle;
    /**
     * Used as the circle radius in makeCircle.
     */
    int realDistance = 1000;

    //画圈
    private void makeCircle() {
        // Centred on the last stored fix. argb(10, 1, 1, 1) gives a nearly transparent, near-black
        // fill and outline.
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        circle = mAmap.addCircle(
                new CircleOptions().center(latLng).radius(realDistance)
                        .fillColor(Color.argb(10, 1, 1, 1))
                        .strokeColor(Color.argb(10, 1, 1, 1))
                        .strokeWidth(6));
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls this once the location layer is enabled. It keeps the map's listener so
        // that the first fix can be shown, and it creates a client only when none exists, so a
        // repeated activation does not start a second one.
        mLocationChangeListener = onLocationChangedListener;
        if (mLocationClient == null) {
            initLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clears the map's listener, then stops and destroys the client and sets it to null, so
        // the next activate builds a fresh client.
        mLocationChangeListener = null;
        //<!-- 5.移除定位监听回调通知 --> <!-- 4.销毁定位 -->
        if (mLocationClient != null) {
            //<!-- 2.停止定位 -->
            mLocationClient.stopLocation();
            //销毁定位客户端，同时销毁本地定位服务。
            mLocationClient.onDestroy();
            mLocationClient = null;

        }
    }

    /**
     * Stores the reply for the marker tap check and shows the count.
     */
    @Override
    public void getUserVitalitySuccess(VitalityModel data) {
        vitalityData = data;
        vitality.setText(String.valueOf(data.getVitalityNum()));
    }

    /**
     * Clears every overlay and then rebuilds them all from this reply, so markers from an earlier
     * reply don't stay on the map.
     */
    @Override
    public void inquireMapRedPacketSuccess(List<InquireRedPacketModel> model) {
        mAmap.clear();
        addMarkersToMap(model);
    }

    /**
     * Type 1 and type 2 get their own popups, and every other type falls through to the game
     * popup.
     */
    @Override
    public void getRedPacketSenderInforSuccess(SenderInforModel bean) {
        // 1：官方红包 ；2：广播红包 ；其他：游戏红包
        if (bean.getType() == 1) {
            showOfficialRedPacketDialog(bean);
        } else if (bean.getType() == 2) {
            showGuangBoRedPacketDialog(bean);
        } else {
            showGameRedPacketDialog(bean);
        }
    }

    /**
     * 获取单个红包数据
     *
     * @param model
     */
    @Override
    public void broadcastRedPacketInforSuccess(InquireDetailsModel model) {
        //关闭弹窗
        mCustomPopWindow.dissmiss();
        // 打开红包花掉了体力
        RxBus.getDefault().post(new MessageEvent("shuaxintili"));

        // The popup is dismissed and the vitality message is posted before the branch. Since this
        // fragment is registered, its own onMessageEvent then reloads vitality. Types 1 and 2
        // start their detail activity with the model and its id; any other type opens nothing.
        if (model.getType() == 1) {
            //1://官方红包
            Intent intent = new Intent(mContext, OfficialRedpacketInforActivity.class);
            intent.setType("1");
            intent.putExtra("redBagInfor", model);
            intent.putExtra("type", 66);
            intent.putExtra("redBagId", model.getId());
            intent.putExtra("redBagType", String.valueOf(model.getType()));
            startActivity(intent);
        } else if (model.getType() == 2) {
            //跳转到广播红包信息界面
            Intent intent = new Intent(mContext, GuangBoRedPacketInformationActivity.class);
            intent.setType("66");
            intent.putExtra("id", model.getId());
            intent.putExtra("redBagInfor", model);
            intent.putExtra("type", 66);
            intent.putExtra("redBagType", String.valueOf(model.getType()));
            startActivity(intent);
        }
    }

    /**
     * 游戏红包领取结果成功回调
     */
    @Override
    public void gameRedPacketForResultSuccess(SingleMessage data) {

    }

    @Override
    public void onErrorInfo(String message, int code) {
        // The base handling always runs. Code 1054 also shows a toast, dismisses the current popup
        // and reloads the packets, so the map is redrawn from a new reply.
        super.onErrorInfo(message, code);
        if (code == 1054) {
            ToastUtils.showToast("红包已被抢完了");
            mCustomPopWindow.dissmiss();
            mPresenter.inquireMapRedPacket();
        }
    }

    /**
     * Marker positions don't come from the model. Each one is drawn at random within
     * ±0.007186521678591801 degrees of the last fix, so the markers move on every redraw. For
     * example, with mLatitude 30.0 each latitude falls in 29.992813..30.007187. Only the type and
     * id travel with the marker, inside its snippet.
     */
    private void addMarkersToMap(List<InquireRedPacketModel> model) {
        initMyLocation();
        makeCircle();
        ArrayList<MarkerOptions> options = new ArrayList<>();
        MarkerOptions markerOption;
        for (int i = 0; i < model.size(); i++) {
            markerOption = new MarkerOptions();
            // The first call passes "lat" and gets the latitude back, because any type other than
            // "Lon" returns the latitude. The second call passes "Lon" and gets the longitude.
            // Each call draws its own random numbers.
            markerOption.position(new LatLng(
                    Double.valueOf(randomLonLat(
                            mLongitude - 0.007186521678591801, mLongitude + 0.007186521678591801,
                            mLatitude - 0.007186521678591801, mLatitude + 0.007186521678591801,
                            "lat")),
                    Double.valueOf(randomLonLat(
                            mLongitude - 0.007186521678591801, mLongitude + 0.007186521678591801,
                            mLatitude - 0.007186521678591801, mLatitude + 0.007186521678591801,
                            "Lon"))));
            markerOption.anchor(0.5f, 0.5f);
            markerOption.zIndex(1);
            Log.e("tag", model.get(i).getType() + "," + model.get(i).getId());
            // Written as "type,id", for example "2,abc", which the tap listener splits back into
            // its two parts.
            markerOption.snippet(model.get(i).getType() + "," + model.get(i).getId());
            // Type 1 and type 2 get their own icons, and every other type gets the third icon,
            // matching the popup choice in getRedPacketSenderInforSuccess.
            if (model.get(i).getType() == 1) {
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.guanfang));
            } else if (model.get(i).getType() == 2) {
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ico));
            } else {
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.orabag));
            }
            options.add(markerOption);

            //设置点击事件
            mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Taps are refused while the vitality count is not positive. vitalityData is
                    // only set in getUserVitalitySuccess, so before that reply (or after it
                    // failed) taps are refused as well. The listener is reinstalled on every loop
                    // pass with the same body, so only one stays in effect. An empty list installs
                    // none and leaves the earlier one in place.
                    if (vitalityData != null && vitalityData.getVitalityNum() > 0) {

                        if (!isFastClick()) {
                            //获取标记点的信息（类型,id）
                            String info = marker.getSnippet();
                            // The snippet was written as "type,id", so tappedMarker[0] is the
                            // type and tappedMarker[1] the id. This only holds while the id itself
                            // contains no comma. The dialogs' open buttons read tappedMarker later,
                            // so it always refers to the most recently tapped marker.
                            tappedMarker = info.split(",");
                            //获取红包发送者信息
                            mPresenter.getRedPacketSenderInfor(tappedMarker[1], Integer.valueOf(tappedMarker[0]));
                        }

                    } else {
                        ToastUtils.showToast("用户体力不足");
                    }

                    return true;
                }
            });
        }

        // All markers are added in one call after the loop. The false argument keeps the camera
        // where it is rather than moving it to the markers.
        mAmap.addMarkers(options, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread, as its annotation asks. Three messages reload the map's
        // packets, two reload vitality, and any other message is ignored.
        if (event.getMessage().equals("refreshMap")) {
            mPresenter.inquireMapRedPacket();
        } else if (event.getMessage().equals("loginSuccess")) {
            mPresenter.inquireMapRedPacket();
        } else if (event.getMessage().equals("openVipSuccess")) {
            mPresenter.inquireMapRedPacket();
        } else if (event.getMessage().equals("shuaxintili")) {
            vitalityPresenter.getUserVitality();
        } else if (event.getMessage().equals("updateVitality")) {
            //更新体力值
            vitalityPresenter.getUserVitality();
        }
    }


    /**
     * 生成指定范围内的随机经度或纬度
     *
     * @param minLon 最小经度
     * @param maxLon 最大经度
     * @param minLat 最小纬度
     * @param maxLat 最大纬度
     * @param type   生成经纬标示 Lon Lat
     * @return
     */
    public String randomLonLat(double minLon, double maxLon, double minLat, double maxLat, String type) {
        // Draws both a longitude and a latitude, each rounded half-up to six decimals, and returns
        // only the one named by type. For example, min 120.0, max 120.2 and a random 0.5 give
        // "120.100000".
        BigDecimal db = new BigDecimal(Math.random() * (maxLon - minLon) + minLon);
        String lon = db.setScale(6, BigDecimal.ROUND_HALF_UP).toString();// 小数后6位
        db = new BigDecimal(Math.random() * (maxLat - minLat) + minLat);
        String lat = db.setScale(6, BigDecimal.ROUND_HALF_UP).toString();
        // The comparison is exact and case-sensitive: only "Lon" returns the longitude, and every
        // other string returns the latitude.
        if (type.equals("Lon"))
            return lon;
        return lat;
    }

    /**
     * Every host activity must implement this, or onAttach throws.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
