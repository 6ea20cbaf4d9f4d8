/*
 * In-memory state of the backend stand-in (see BackendServer): accounts, tokens, SMS codes, red packets,
 * promotion posts, comments, orders, money and coin lines, notifications, uploads, and the catalogue
 * loaded from catalogue.json. Every field is public so that tests can read it and, for what the
 * stand-in never does by itself (an order being paid), change it.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendState {

    public final Catalogue catalogue;
    public final Map<String, User> users = new LinkedHashMap<>();
    /** token -> user id */
    public final Map<String, String> tokens = new HashMap<>();
    /** "mobile#kind" -> code (kind 1 register, 2 bind, 3 password reset) */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Packet> packets = new LinkedHashMap<>();
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Income> incomes = new ArrayList<>();
    public final List<CoinLine> coinLines = new ArrayList<>();
    public final List<Exchange> exchanges = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<SecondsExchange> secondsExchanges = new ArrayList<>();
    public final List<Read> reads = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** uploaded objects by path ("/<key>") */
    public final Map<String, StoredObject> objects = new HashMap<>();
    private long mNextId = 10001;

    BackendState(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    synchronized String nextId() {
        return String.valueOf(mNextId++);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public User userByInvitationCode(String code) {
        for (User u : users.values()) {
            if (code != null && code.equalsIgnoreCase(u.invitationCode)) {
                return u;
            }
        }
        return null;
    }

    public static class User {
        public String id;
        public String mobile;
        public String password;
        /** "type:openId" of the social accounts bound to this user */
        public Set<String> socialIds = new HashSet<>();
        public String nickname = "";
        public String avatar = "";
        public int sex;
        public String wechat = "";
        public String intro = "";
        public String address;
        public String birthDay;
        public String deviceToken;
        public String inviterId;
        public String invitationCode;
        public int vitality;
        /** wallet balance, cents */
        public int balance;
        public int coins;
        /** own reading seconds not yet exchanged, and all of them */
        public int seconds;
        public int totalSeconds;
        /** reading seconds of the people this user invited, not yet exchanged, and all of them */
        public int friendSeconds;
        public int friendTotalSeconds;
        public int accessCount;
        public List<String> visitors = new ArrayList<>();
        public Set<String> blocked = new HashSet<>();
        /** friend id -> day ("yyyy-MM-dd") this user last took that friend's vitality */
        public Map<String, String> loot = new HashMap<>();
        public long createTime;
    }

    public static class Packet {
        public String id;
        /** 1 official, 2 broadcast, 3 game */
        public int type;
        /** game packets: 3 word, 4 picture */
        public int gameType;
        /** sender (null for official packets, which carry their own nickname and avatar) */
        public String userId;
        public String nickname;
        public String avatar;
        public String content;
        public String imgUrl;
        public String linkMobile;
        public String linkWechat;
        public String linkUrl;
        /** audience: 0 anyone, 1 men, 2 women */
        public int sex;
        /** total paid in, cents; what readers share is remainAmount after the service fee */
        public int amount;
        public int totalNum;
        public int remainAmount;
        public int remainNum;
        public int conditionType;
        public String gamePricingId;
        public String gameResourceId;
        /** order paying for it; null when paid at sending (game) or official */
        public String orderNumber;
        public long createTime;
        public int browserCount;
        public List<Share> shares = new ArrayList<>();
        /** shares set aside for readers who opened the packet and have not finished reading yet */
        public Map<String, Integer> reserved = new HashMap<>();
        public Set<String> readers = new LinkedHashSet<>();
        /** game packets: users who have played it */
        public Set<String> played = new HashSet<>();
    }

    public static class Share {
        public String userId;
        /** the share taken from the packet, and what the reader got (the share times their multiple) */
        public int share;
        public int amount;
        public long time;
    }

    /** a promotion ("bidding") post */
    public static class Post {
        public String id;
        public String userId;
        public String city;
        public String content;
        public String imageUrls;
        public String linkMobile;
        public String linkWechat;
        public String linkUrl;
        public long createTime;
        public int browserCount;
        public Set<String> readers = new LinkedHashSet<>();
    }

    public static class Comment {
        public String id;
        public String userId;
        public String targetId;
        /** 1 red packet, 2 promotion post */
        public int targetType;
        /** null for a comment, the comment's id for a reply */
        public String parentId;
        public String replayId;
        public String content;
        public long createTime;
    }

    public static class Order {
        public String orderNumber;
        public String userId;
        /** broadcast, bidding, biddingPlus, vip, doubleVip */
        public String kind;
        /** cents */
        public int amount;
        /** packet or post id the order pays for */
        public String targetId;
        /** vip: plan type; doubleVip: multiple */
        public int plan;
        public long createTime;
        /** set by the payment provider, which the stand-in does not have: only tests set it */
        public boolean paid;
        public long paidTime;
        /** last payment channel asked for: ali or wx */
        public String payChannel;
    }

    public static class Income {
        public String userId;
        /** packet or tribute */
        public String kind;
        public int amount;
        public String fromUserId;
        public String packetId;
        public long time;
    }

    public static class CoinLine {
        public String userId;
        /** 101 spent, 1 exchanged from friends' reading */
        public int type;
        public int coinNum;
        public long time;
    }

    public static class Exchange {
        public String userId;
        public String productId;
        public String name;
        public String coverImage;
        public int count;
        public int coin;
        /** 1 pending, 2 shipped, 3 arrived, 4 confirmed */
        public int status = 1;
        public long time;
    }

    public static class Withdrawal {
        public String userId;
        public int amount;
        public int channelType;
        public String peeAccount;
        public String trueName;
        public long time;
    }

    public static class SecondsExchange {
        public String userId;
        /** true: own seconds to vitality; false: friends' seconds to coins */
        public boolean own;
        public int num;
        public long time;
    }

    public static class Read {
        public String userId;
        public String targetId;
        /** 1 packet opened from the map, 2 packet from the lists, 3 promotion post */
        public int kind;
        public int seconds;
        public long time;
    }

    public static class Notification {
        public String id;
        public String userId;
        /** 1 system notice, 2 message assistant */
        public int type;
        public String title;
        public long time;
    }

    public static class Report {
        public String userId;
        public String targetId;
        public String targetType;
        public int typeId;
        public String content;
        public long time;
    }

    public static class Feedback {
        public String userId;
        public String content;
        public String linkName;
        public String qq;
        public String wechat;
        public long time;
    }

    public static class StoredObject {
        public String contentType;
        public byte[] bytes;
    }

    /** catalogue.json */
    public static class Catalogue {
        public Rules rules;
        public List<ReportType> reportTypes;
        public List<GoodsType> goodsTypes;
        public List<Goods> goods;
        public List<GamePrice> gamePrices;
        public List<GameGroup> gameResources;
        public List<HelpQa> helpQA;
        public List<Material> materials;
        public List<Packet> officialPackets;
        public List<VipPlan> vipPlans;
        public List<DoublePlan> doublePlans;
    }

    public static class Rules {
        public int startVitality;
        public int secondsPerRead;
        public int secondsPerVitality;
        public int friendSecondsPerExchange;
        public int coinsPerExchange;
        public int serviceFeePercent;
        public int tributePercent;
        public int broadcastCentsPerShare;
        public int gameSeconds;
    }

    public static class ReportType {
        public int id;
        public int type;
        public String typeName;
    }

    public static class GoodsType {
        public String id;
        public int pid;
        public String typeName;
    }

    public static class Goods {
        public String id;
        public String typeId;
        public String name;
        public String coverImage;
        public String images;
        public String bannerImages;
        public int coin;
        /** market price, yuan */
        public int amount;
        public int exchanged;
    }

    public static class GamePrice {
        public String id;
        /** yuan */
        public int amount;
        public int totalNum;
    }

    public static class GameGroup {
        /** 2 words, 3 pictures (getGameWordAndImage's argument) */
        public int kind;
        public String typeName;
        public List<GameResource> resources;
    }

    public static class GameResource {
        public String id;
        public String content;
    }

    public static class HelpQa {
        public String question;
        public String answer;
    }

    public static class Material {
        public int type;
        public String content;
        public String linkUrl;
    }

    public static class VipPlan {
        public int type;
        public int amount;
        public int months;
    }

    public static class DoublePlan {
        public int multiple;
        public int amount;
        public int days;
    }
}
