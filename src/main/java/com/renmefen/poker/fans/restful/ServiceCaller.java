/*
 * Wraps the server's REST API behind one shared object. Each public method checks the login state,
 * builds a Retrofit interface for one endpoint group, and enqueues an asynchronous call whose
 * result reaches a ServiceListener through ServiceCallback. The logged-in PokerUser in currentUser
 * is the shared state: its username and password become an HTTP Basic header on every request
 * built by the one-argument createService, so setCurrentUser must run after a successful login
 * before any guarded call. Guarded calls made with no user fail at once through the listener, with
 * no network traffic. The class also gives the Stripe SDK ephemeral keys fetched from the same
 * server.
 */
package com.renmefen.poker.fans.restful;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.BannerBundle;
import com.renmefen.poker.fans.domain.BetLimit;
import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.ClubNews;
import com.renmefen.poker.fans.domain.ClubPointExchangeForm;
import com.renmefen.poker.fans.domain.ClubTerms;
import com.renmefen.poker.fans.domain.CommonPoint;
import com.renmefen.poker.fans.domain.CouponBulk;
import com.renmefen.poker.fans.domain.ErrorDetail;
import com.renmefen.poker.fans.domain.EventCoupon;
import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.EventTicket;
import com.renmefen.poker.fans.domain.FansMessage;
import com.renmefen.poker.fans.domain.GameType;
import com.renmefen.poker.fans.domain.LuckyMachine;
import com.renmefen.poker.fans.domain.LuckySlot;
import com.renmefen.poker.fans.domain.MyPage;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerItem;
import com.renmefen.poker.fans.domain.PokerSnowie;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.domain.PokerTimer;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.Ranking;
import com.renmefen.poker.fans.domain.RankingSlot;
import com.renmefen.poker.fans.domain.RemoteFansConfig;
import com.renmefen.poker.fans.domain.SocialAuthForm;
import com.renmefen.poker.fans.domain.StampMeta;
import com.renmefen.poker.fans.domain.StampSeal;
import com.renmefen.poker.fans.domain.SystemNotice;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.domain.TransferPointInfo;
import com.renmefen.poker.fans.domain.UserAuthForm;
import com.renmefen.poker.fans.form.SnowieApplyForm;
import com.renmefen.poker.fans.form.UserProfileForm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Is both the app's request gateway and the Stripe EphemeralKeyProvider, so the Stripe SDK can be
 * handed this singleton and reach the server with the same stored credentials as every other call.
 */
public class ServiceCaller implements EphemeralKeyProvider {

    /**
     * Copied into UserAuthForm and SocialAuthForm when authUser or authPlatform runs, not when it
     * is set. If setDeviceToken has not been called by then, the forms carry null.
     */
    private String deviceToken;
    /**
     * Stays null until setRemoteFansConfig is called, typically with the result of
     * loadRemoteConfig; getRemoteFansConfig hides that null from readers.
     */
    private RemoteFansConfig remoteFansConfig;
    private PokerUser currentUser; // check null before use
    /**
     * Page size sent with every paged list call in this class. The exceptions are the
     * loadPublicSpots overload that takes its own size and loadUnionClubMembers, which asks for
     * 1000 rows per page.
     */
    public static final int PAGE_SIZE = 25;

    /**
     * Lazy holder: the JVM initializes this nested class only when getInstance first reads
     * ourInstance, so the singleton is built once, on first use, without explicit locking.
     */
    private static class InstanceHolder {
        private static final ServiceCaller ourInstance = new ServiceCaller();
    }

    public static ServiceCaller getInstance() {
        return InstanceHolder.ourInstance;
    }

    /**
     * Private so getInstance is the only way to obtain the object; all state lives in this one
     * instance.
     */
    private ServiceCaller() {
    }

    /**
     * Never returns null. Before a config is set, each call returns a new default RemoteFansConfig
     * that is not stored, so changes made to it are lost on the next call.
     */
    public RemoteFansConfig getRemoteFansConfig() {
        if (remoteFansConfig == null) {
            return new RemoteFansConfig();
        } else {
            return remoteFansConfig;
        }
    }

    public void setRemoteFansConfig(RemoteFansConfig remoteFansConfig) {
        this.remoteFansConfig = remoteFansConfig;
    }

    /**
     * True once setCurrentUser has received a non-null user. This is the same test checkAuthStatus
     * applies before guarded requests.
     */
    public boolean isAuthed() {
        return currentUser != null;
    }

    /**
     * Returns an empty PokerUser rather than null when nobody is logged in. That object is not
     * stored, so setting fields on it does not log anyone in or change isAuthed.
     */
    public PokerUser getCurrentUser() {
        return currentUser == null ? new PokerUser() : currentUser;
    }

    /**
     * With no user this returns a fresh empty PokerClub; with a user it returns whatever getMyClub
     * holds, without any further check.
     */
    public PokerClub getCurrentClub() {
        if (currentUser == null) {
            return new PokerClub();
        }
        return currentUser.getMyClub();
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Passing null logs the user out for this class: later guarded calls fail with the
     * not-authenticated error and createService stops sending an Authorization header.
     */
    public void setCurrentUser(PokerUser currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Compares the username with one fixed account name. A match makes checkAuthStatus(true, ...)
     * refuse the request with the demo-denied error.
     */
    public boolean isDemoAccount() {
        if (currentUser == null) {
            return false;
        }
        return currentUser.getUsername().equals("demo@vendor.example");
    }

    /**
     * Compares the current user's club id with a fixed id using Long.equals, so the club id must
     * be a Long equal to 1001 for this to return true; no user means false.
     */
    public boolean isPokerAccount() {
        if (currentUser == null) {
            return false;
        }
        return currentUser.getMyClubId().equals(1001L);
    }

    /**
     * Logs in with the credentials given here, not the stored ones, because currentUser is
     * normally still unset at this point. The device token is written into the form just before
     * sending. This method does not store the returned user; the listener's owner must call
     * setCurrentUser.
     */
    public void authUser(UserAuthForm form, String username, String password,
                         ServiceListener<PokerUser> listener) {
        PokerUserService service = createService(PokerUserService.class, username, password);
        form.setDeviceToken(this.deviceToken);
        Call<PokerUser> call = service.authWithUser(form);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Uses null credentials so no Authorization header is sent even if a user is already set; the
     * social platform data in the form is what identifies the user.
     */
    public void authPlatform(SocialAuthForm form,
                             ServiceListener<PokerUser> listener) {
        PokerUserService service = createService(PokerUserService.class, null, null);
        form.setDeviceToken(this.deviceToken);
        Call<PokerUser> call = service.authWithPlatform(form);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Skips checkAuthStatus, so this works before login. Because it uses the one-argument
     * createService, it still sends Basic credentials when a user happens to be set. The platform
     * name sent is fixed to "android".
     */
    public void loadRemoteConfig(String version, ServiceListener<RemoteFansConfig> listener) {
        FansAppService service = createService(FansAppService.class);
        Call<RemoteFansConfig> call = service.getRemoteConfig("android", version);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Read-only, so protectDemo is false and the demo account may use it; only a missing user
     * stops the request.
     */
    public void loadMyClubs(ServiceListener<List<PokerClub>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<List<PokerClub>> call = service.getMyClubs();
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * protectDemo is true, so for the demo account the listener gets the demo-denied error
     * synchronously and no request is made.
     */
    public void refreshGameUserInfo(ServiceListener<PokerUser> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<PokerUser> call = service.refreshGameUserInfo();
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Changes point balances, so the demo account is refused. The server's updated ClubMember
     * comes back through the listener.
     */
    public void exchangeClubPoint(ClubPointExchangeForm form, ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.exchangeClubPoint(form);
        call.enqueue(new ServiceCallback<ClubMember>(listener));
    }

    /**
     * This and the next three transfer methods share one shape: the demo account is refused, then
     * the TransferPointInfo is sent unchanged to the matching endpoint.
     */
    public void transferPointToUser(TransferPointInfo info, ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.transferPointToUser(info);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void transferPointToSelf(TransferPointInfo info, ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.transferPointToSelf(info);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void transferUnionPointToUser(TransferPointInfo info, ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.transferUnionPointToUser(info);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void transferUnionPointToSelf(TransferPointInfo info, ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.transferUnionPointToSelf(info);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Takes an explicit club id rather than the current club, so a user can join a club other than
     * getCurrentClub.
     */
    public void registerClubMember(Long clubId, ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.registerClubMember(clubId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void registerSpotMember(Long spotId, ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.registerSpotMember(spotId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void refreshGameClubInfo(ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.refreshGameClubInfo();
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void refreshMemberBalance(Long clubId, ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.refreshMemberBalance(clubId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Guarded only against a missing user. Read calls like this one pass protectDemo false so the
     * demo account can browse.
     */
    public void loadMyPage(ServiceListener<MyPage> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        MyPageService service = createService(MyPageService.class);
        Call<MyPage> call = service.getMyPage();
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Always asks for the popup form of the banner bundle by passing true.
     */
    public void loadPopupBanner(ServiceListener<BannerBundle> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        BannerService service = createService(BannerService.class);
        Call<BannerBundle> call = service.getPopupBanner(true);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadMySnowie(ServiceListener<PokerSnowie> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<PokerSnowie> call = service.getMySnowie();
        call.enqueue(new ServiceCallback<PokerSnowie>(listener));
    }

    /**
     * Sends no Authorization header because the account does not exist yet. Password and names
     * travel in the PokerUser body. The user is not stored here.
     */
    public void register(String nickname, String username, String password,
                         ServiceListener<PokerUser> listener) {
        PokerUserService service = createService(PokerUserService.class, null, null);
        PokerUser pokerUser = new PokerUser();
        pokerUser.setNickname(nickname);
        pokerUser.setUsername(username);
        pokerUser.setPassword(password);
        Call<PokerUser> call = service.register(pokerUser);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void changePassword(String oldPassword, String newPassword,
                               ServiceListener<PokerUser> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        // This one request authenticates with the old password the user typed, not the stored one.
        // On success the caller stores the new password on currentUser for later requests.
        PokerUserService service = createService(PokerUserService.class,
                currentUser.getUsername(), oldPassword);
        Call<PokerUser> call = service.changePassword(newPassword);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Unauthenticated on purpose: the user has forgotten the password, so only the username is
     * sent. The answer is typed as ErrorDetail.
     */
    public void resetPassword(String username, ServiceListener<ErrorDetail> listener) {
        PokerUserService service = createService(PokerUserService.class,
                null, null);
        Call<ErrorDetail> call = service.resetPassword(username);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Authenticates with the current user's stored credentials while sending the other account's
     * username and password as parameters.
     */
    public void mergeAccount(String username, String password, ServiceListener<PokerUser> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<PokerUser> call = service.mergeAccount(username, password);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * All profile fields are sent in one call; the server decides what a null field means, since
     * this method passes them through unchanged.
     */
    public void updateBasicProfile(Long clubId, String nickname, String firstName, String lastname,
                                   String kanaFirstName, String kanaLastname,
                                   String phoneNumber,
                                   boolean showRecord,
                                   ServiceListener<PokerUser> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<PokerUser> call = service.updateBasic(clubId, nickname, firstName, lastname,
                kanaFirstName, kanaLastname, phoneNumber,
                showRecord);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void updateUserProfile(UserProfileForm form, ServiceListener<PokerUser> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<PokerUser> call = service.updateProfile(form);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Compresses the bitmap to JPEG at quality 50 in memory, then sends it as a multipart part
     * named imageFile with a fixed file name. The whole image is held as a byte array, so a very
     * large bitmap costs memory in proportion to its compressed size.
     */
    public void uploadAvatarImage(Bitmap bitmap, ServiceListener<PokerUser> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] bytes = stream.toByteArray();
        MultipartBody.Part imageFile = MultipartBody.Part.createFormData("imageFile",
                "user_avatar.jpg",
                RequestBody.create(MediaType.parse("multipart/form-data"), bytes));
        Call<PokerUser> call = service.updateAvatar(imageFile);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * The page number is passed straight through with PAGE_SIZE; how pages are counted is left to
     * the server. The other point-log methods below follow the same pattern.
     */
    public void loadBonusPointLogs(int page, ServiceListener<List<CommonPoint>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<List<CommonPoint>> call = service.getBonusPointLogs(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadRenmefenPointLogs(int page, ServiceListener<List<CommonPoint>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<List<CommonPoint>> call = service.getRenmefenPointLogs(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadUnionPointLogs(int page, ServiceListener<List<CommonPoint>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<List<CommonPoint>> call = service.getUnionPointLogs(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadClubPointLogs(int page, ServiceListener<List<CommonPoint>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<List<CommonPoint>> call = service.getClubPointLogs(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadClubChipLogs(int page, ServiceListener<List<CommonPoint>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<List<CommonPoint>> call = service.getClubChipLogs(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * The keyword is passed through unchanged, and a null keyword is handed to Retrofit as is.
     */
    public void loadPublicEvents(String keyword, int page, ServiceListener<List<Tournament>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        Call<List<Tournament>> call = service.getPublicEvents(keyword, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * beginOn and endOn are formatted directly, so they must not be null or this throws before any
     * request. Dates use the pattern yyyy/MM/dd with zero padding, e.g. month 3 and day 5 give 03
     * and 05. deadline, gameType and betLimit may be null and are then passed as null; otherwise
     * enums go as their toString value.
     */
    public void searchPublicEvents(String name, DateTime beginOn, DateTime endOn, String spot,
                                   String region,
                                   boolean available, DateTime deadline,
                                   GameType gameType, BetLimit betLimit,
                                   int page,
                                   ServiceListener<List<Tournament>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy/MM/dd");
        Call<List<Tournament>> call = service.searchPublicEvents(name,
                beginOn.toString(fmt), endOn.toString(fmt),
                spot, region, available,
                deadline == null ? null : deadline.toString(DateTimeFormat.forPattern("yyyy/MM/dd")),
                (gameType == null) ? null : gameType.toString(),
                (betLimit == null) ? null : betLimit.toString(),
                page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadClosedEvents(String keyword, int page, ServiceListener<List<Tournament>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        Call<List<Tournament>> call = service.getClosedEvents(keyword, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadStagedEvents(String keyword, int page, ServiceListener<List<Tournament>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        Call<List<Tournament>> call = service.getStagedEvents(keyword, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Lists the day-1 final tournaments tied to one event, paged like the other tournament lists.
     */
    public void loadDay1Finals(Long eventId, int page, ServiceListener<List<Tournament>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        Call<List<Tournament>> call = service.getDay1Finals(eventId, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Sends the range as two yyyy/MM/dd strings without paging. Both ends must be non-null,
     * because toString is called on them directly.
     */
    public void loadMemberEvents(DateTime from, DateTime to, ServiceListener<List<Tournament>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy/MM/dd");
        Call<List<Tournament>> call = service.getMemberEvents(from.toString(fmt), to.toString(fmt));
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadPersonalEvents(DateTime from, DateTime to, ServiceListener<List<Tournament>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy/MM/dd");
        Call<List<Tournament>> call = service.getPersonalEvents(from.toString(fmt), to.toString(fmt));
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadEventPlayers(Long eventId, String keyword, int page, ServiceListener<List<EventPlayer>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        Call<List<EventPlayer>> call = service.getEventPlayers(eventId, keyword, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadUserWinningEvents(Long clubUserId, int page, ServiceListener<List<EventPlayer>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        Call<List<EventPlayer>> call = service.getUserWinningEvents(clubUserId, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadClubWinningEvents(Long clubUserId, int page, ServiceListener<List<EventPlayer>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        Call<List<EventPlayer>> call = service.getClubWinningEvents(clubUserId, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Only needs a logged-in user, not a non-demo one, so the demo account can view entry details;
     * the actual entry calls below refuse it.
     */
    public void prepareEntryEvent(Long eventId, ServiceListener<Tournament> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        Call<Tournament> call = service.prepareEntry(eventId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Entry that spends a coupon instead of a ticket or balance; couponId selects which one.
     */
    public void freeEntryEvent(Long eventId, Long couponId, ServiceListener<Tournament> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        Call<Tournament> call = service.freeEntry(eventId, couponId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * useType and useAmount say how the entry is paid and how much, and are forwarded as given;
     * ticketId picks the ticket when one is used.
     */
    public void entryEvent(Long eventId, Long ticketId, String useType, long useAmount, ServiceListener<Tournament> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        TournamentService service = createService(TournamentService.class);
        Call<Tournament> call = service.entry(eventId, ticketId, useType, useAmount);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Goes to GameService rather than TournamentService; slotId is a primitive long, so it cannot
     * be null, unlike eventId.
     */
    public void entryGameEvent(Long eventId, long slotId, ServiceListener<EventPlayer> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        GameService service = createService(GameService.class);
        Call<EventPlayer> call = service.entry(eventId, slotId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Sends a fixed "GAME" type with the game account credentials, which are separate from the
     * stored Basic credentials used for the request itself.
     */
    public void checkUserBind(Long eventId, String username, String password,
                              ServiceListener<PokerUser> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        GameService service = createService(GameService.class);
        Call<PokerUser> call = service.checkUserBind(eventId, "GAME", username, password);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Same parameters as checkUserBind, sent to the verify-code endpoint.
     */
    public void getVerifyCode(Long eventId, String username, String password,
                              ServiceListener<PokerUser> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        GameService service = createService(GameService.class);
        Call<PokerUser> call = service.getVerifyCode(eventId, "GAME", username, password);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadPublicRankings(String keyword, int page, ServiceListener<List<Ranking>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        RankingService service = createService(RankingService.class);
        Call<List<Ranking>> call = service.getPublicRankings(keyword, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadRankingSlots(Long rankingId, String userName, int page,
                                 ServiceListener<List<RankingSlot>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        RankingService service = createService(RankingService.class);
        Call<List<RankingSlot>> call = service.getRankingSlots(rankingId, userName, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadRankingLogs(Long rankingId, int page, ServiceListener<List<CommonPoint>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        RankingService service = createService(RankingService.class);
        Call<List<CommonPoint>> call = service.getRankingLogs(rankingId, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Uses PAGE_SIZE; the overload below lets the caller choose the page size, e.g. for a map that
     * needs more spots in one request.
     */
    public void loadPublicSpots(String keyword, int page, ServiceListener<List<PokerSpot>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerSpotService service = createService(PokerSpotService.class);
        Call<List<PokerSpot>> call = service.getPublicSpots(keyword, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadPublicSpots(String keyword, int page, int size, ServiceListener<List<PokerSpot>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerSpotService service = createService(PokerSpotService.class);
        Call<List<PokerSpot>> call = service.getPublicSpots(keyword, page, size);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadPublicClubs(String keyword, int page, ServiceListener<List<PokerClub>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<List<PokerClub>> call = service.getPublicClubs(keyword, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * verified is a Boolean, so callers can pass null to leave that filter unset, as far as the
     * server treats null as no filter.
     */
    public void loadClubMembers(String keyword, Boolean verified, int page, ServiceListener<List<ClubMember>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<List<ClubMember>> call = service.getClubMembers(keyword, verified, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Requests 1000 members per page instead of PAGE_SIZE, so one page usually carries the whole
     * union list.
     */
    public void loadUnionClubMembers(int page, ServiceListener<List<ClubMember>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<List<ClubMember>> call = service.getUnionClubMembers(page, 1000);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void updateClubMember(Long clubMemberId, String nickname, boolean showRecord,
                                 ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.updateClubMember(clubMemberId,
                nickname, showRecord);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * group is passed through to select which ranking group the rates belong to; values are
     * defined by the server.
     */
    public void loadUserWinningRate(int page, int group, ServiceListener<List<PokerUser>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerUserService service = createService(PokerUserService.class);
        Call<List<PokerUser>> call = service.getWinningRates(page, group, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadClubWinningRate(int page, int group,
                                    ServiceListener<List<ClubMember>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<List<ClubMember>> call = service.getWinningRates(page, group, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void getClubTerms(Long clubId, ServiceListener<ClubTerms> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubTerms> call = service.getClubTerms(clubId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Guarded with protectDemo false, so the demo account can accept terms even though it is a
     * write.
     */
    public void acceptClubTerms(Long clubId, ServiceListener<ClubMember> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        PokerClubService service = createService(PokerClubService.class);
        Call<ClubMember> call = service.acceptClubTerms(clubId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadMySeals(int page, ServiceListener<List<StampSeal>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        StampService service = createService(StampService.class);
        Call<List<StampSeal>> call = service.getMySeals(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadAvailableStamps(int page, ServiceListener<List<StampMeta>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        StampService service = createService(StampService.class);
        Call<List<StampMeta>> call = service.getAvailableCards(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Spends the user's points on a stamp, so the demo account is refused.
     */
    public void buyStampSeal(Long stampId, ServiceListener<StampSeal> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        StampService service = createService(StampService.class);
        Call<StampSeal> call = service.buyStampSeal(stampId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadLuckyMachine(long eventId, ServiceListener<LuckyMachine> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        LuckyService service = createService(LuckyService.class);
        Call<LuckyMachine> call = service.getLuckyMachine(eventId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Forwards all five identifiers unchanged. slotIndex says which slot of the machine was
     * picked, and wagerId and clubUserId are primitives that cannot be null.
     */
    public void drawLuckySlot(int slotIndex, Long machineId, long wagerId,
                              Long eventId, long clubUserId,
                              ServiceListener<LuckySlot> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        LuckyService service = createService(LuckyService.class);
        Call<LuckySlot> call = service.drawLuckySlot(slotIndex, machineId, wagerId,
                eventId, clubUserId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadMyTickets(int page, ServiceListener<List<EventTicket>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        EventTicketService service = createService(EventTicketService.class);
        Call<List<EventTicket>> call = service.getMyTickets(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadMySeats(int page, ServiceListener<List<EventPlayer>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        EventTicketService service = createService(EventTicketService.class);
        Call<List<EventPlayer>> call = service.getMySeats(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Moves an existing seat to another day-1 final event and returns the resulting ticket.
     */
    public void switchDay1Final(Long seatId, Long eventId,
                                ServiceListener<EventTicket> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        EventTicketService service = createService(EventTicketService.class);
        Call<EventTicket> call = service.switchDay1Final(seatId, eventId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Links a ticket to a special-final ticket; both ids are forwarded as given.
     */
    public void entrySpecialFinal(Long ticketId, Long finalTicketId,
                                  ServiceListener<EventTicket> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        EventTicketService service = createService(EventTicketService.class);
        Call<EventTicket> call = service.entrySpecialFinal(ticketId, finalTicketId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadMyCoupons(int page, ServiceListener<List<EventCoupon>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        EventCouponService service = createService(EventCouponService.class);
        Call<List<EventCoupon>> call = service.getMyCoupons(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadAvailableCoupons(Long eventId, int page, ServiceListener<List<EventCoupon>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        EventCouponService service = createService(EventCouponService.class);
        Call<List<EventCoupon>> call = service.getAvailableCoupons(eventId, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadExchangeableCoupons(Long eventId, int page, ServiceListener<List<CouponBulk>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        EventCouponService service = createService(EventCouponService.class);
        Call<List<CouponBulk>> call = service.getExchangeableCoupons(eventId, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Turns an exchangeable coupon into an owned one; the demo account is refused.
     */
    public void exchangeCoupon(Long couponId, ServiceListener<EventCoupon> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        EventCouponService service = createService(EventCouponService.class);
        Call<EventCoupon> call = service.exchangeCoupon(couponId);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * The first service argument is always null here, and the same holds for the two message lists
     * below; only page and PAGE_SIZE vary.
     */
    public void loadSystemNotices(int page, ServiceListener<List<SystemNotice>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        MessageCenterService service = createService(MessageCenterService.class);
        Call<List<SystemNotice>> call = service.getSystemNotices(null, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadClubNewses(int page, ServiceListener<List<ClubNews>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        MessageCenterService service = createService(MessageCenterService.class);
        Call<List<ClubNews>> call = service.getClubNewses(null, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadFansMessages(int page, ServiceListener<List<FansMessage>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        MessageCenterService service = createService(MessageCenterService.class);
        Call<List<FansMessage>> call = service.getFansMessages(null, page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * applySnowie creates a subscription from the form; renewSnowie and upgradeSnowie below act on
     * an existing one by id. All three refuse the demo account.
     */
    public void applySnowie(SnowieApplyForm form, ServiceListener<PokerSnowie> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        SnowieService service = createService(SnowieService.class);
        Call<PokerSnowie> call = service.applySnowie(form);
        call.enqueue(new ServiceCallback<PokerSnowie>(listener));
    }

    public void renewSnowie(Long snowieId, SnowieApplyForm form, ServiceListener<PokerSnowie> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        SnowieService service = createService(SnowieService.class);
        Call<PokerSnowie> call = service.renewSnowie(snowieId, form);
        call.enqueue(new ServiceCallback<PokerSnowie>(listener));
    }

    public void upgradeSnowie(Long snowieId, SnowieApplyForm form, ServiceListener<PokerSnowie> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        SnowieService service = createService(SnowieService.class);
        Call<PokerSnowie> call = service.upgradeSnowie(snowieId, form);
        call.enqueue(new ServiceCallback<PokerSnowie>(listener));
    }

    public void loadSnowieTypes(ServiceListener<List<PokerItem>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        SnowieService service = createService(SnowieService.class);
        Call<List<PokerItem>> call = service.getSnowieTypes();
        call.enqueue(new ServiceCallback<List<PokerItem>>(listener));
    }

    /**
     * Charges with a card token produced on the client and a fixed "SNOWIE" purpose string; period
     * is forwarded as given.
     */
    public void paySnowieByStripe(Long snowieId, String cardToken, Long period,
                                  ServiceListener<PokerSnowie> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        SnowieService service = createService(SnowieService.class);
        Call<PokerSnowie> call = service.stripePay(snowieId, cardToken, "SNOWIE", period);
        call.enqueue(new ServiceCallback<PokerSnowie>(listener));
    }

    /**
     * Variant without a card token, for payments where the server uses the customer's stored
     * Stripe data; this flow goes with the ephemeral keys from createEphemeralKey.
     */
    public void paymentSnowieByStripe(Long snowieId, Long period,
                                      ServiceListener<PokerSnowie> listener) {
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        SnowieService service = createService(SnowieService.class);
        Call<PokerSnowie> call = service.stripePayment(snowieId, "SNOWIE", period);
        call.enqueue(new ServiceCallback<>(listener));
    }

    public void loadSmartTimers(int page, ServiceListener<List<PokerTimer>> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        SmartTimerService service = createService(SmartTimerService.class);
        Call<List<PokerTimer>> call = service.getSmartTimers(page, PAGE_SIZE);
        call.enqueue(new ServiceCallback<List<PokerTimer>>(listener));
    }

    /**
     * Returns the raw ResponseBody so the caller can decode the image itself; width is the
     * requested pixel width. The three methods below do the same for a ticket, coupon or seat id.
     */
    public void loadMyQRCode(int width, ServiceListener<ResponseBody> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        QRCodeService service = createService(QRCodeService.class);
        Call<ResponseBody> call = service.getMyQRCode(width);
        call.enqueue(new ServiceCallback<ResponseBody>(listener));
    }

    public void loadTicketQRCode(int width, Long ticketId, ServiceListener<ResponseBody> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        QRCodeService service = createService(QRCodeService.class);
        Call<ResponseBody> call = service.getTicketQRCode(ticketId, width);
        call.enqueue(new ServiceCallback<ResponseBody>(listener));
    }

    public void loadCouponQRCode(int width, Long couponId, ServiceListener<ResponseBody> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        QRCodeService service = createService(QRCodeService.class);
        Call<ResponseBody> call = service.getCouponQRCode(couponId, width);
        call.enqueue(new ServiceCallback<ResponseBody>(listener));
    }

    public void loadSeatQRCode(int width, Long seatId, ServiceListener<ResponseBody> listener) {
        if (!this.checkAuthStatus(false, listener)) {
            return;
        }
        QRCodeService service = createService(QRCodeService.class);
        Call<ResponseBody> call = service.getSeatQRCode(seatId, width);
        call.enqueue(new ServiceCallback<ResponseBody>(listener));
    }

    /**
     * Returns false and reports the error on the caller's thread before any request is built, so
     * every public method must return right after a false result. Both errors use status -999 plus
     * a string resource id for display. Example: with the demo user logged in, buyStampSeal passes
     * true, isDemoAccount matches, and the listener receives demoDenied without a network call.
     */
    private boolean checkAuthStatus(boolean protectDemo, ServiceListener<?> listener) {
        if (currentUser == null) {
            ServiceError error = new ServiceError();
            error.setStatus(-999);
            error.setErrorResId(R.string.service_error_notAuthenticated);
            error.setMessage("Current user is null");
            listener.onFailure(error);
            return false;
        }

        // Reached only with a non-null user, so isDemoAccount's own null check is never the
        // deciding one here.
        if (protectDemo && isDemoAccount()) {
            ServiceError error = new ServiceError();
            error.setStatus(-999);
            error.setErrorResId(R.string.service_error_demoDenied);
            error.setMessage("Demo account is denied");
            listener.onFailure(error);
            return false;
        }

        return true;
    }

    /**
     * Takes credentials from currentUser at build time. A later setCurrentUser therefore affects
     * only services created afterwards, which is why each public method builds its service on
     * every call.
     */
    private <S> S createService(Class<S> serviceClass) {
        if (this.currentUser == null) {
            return createService(serviceClass, null, null);
        } else {
            return createService(serviceClass,
                    this.currentUser.getUsername(), this.currentUser.getPassword());
        }
    }

    /**
     * Builds a new OkHttpClient and Retrofit instance on every call. Nothing is cached, so the
     * credentials captured here hold only for the calls made through this one service.
     */
    private <S> S createService(final Class<S> serviceClass, final String username,
                                final String password) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // The interceptor runs for every request made through this client and rewrites its headers
        // before sending.
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Locale locale = Locale.getDefault();
                // Converts the device locale to a BCP 47 tag, e.g. Japanese in Japan gives ja-JP,
                // so the server can localize its messages.
                String langTag = toBcp47Language(locale);

                // header() replaces any value the endpoint interface already set for these names.
                // method() copies the original verb and body so POST and multipart requests still
                // carry their payload.
                Request.Builder builder = original.newBuilder()
                        .header("User-Agent", "Poker Fans (2.8.6)")
                        .header("Accept-Language", langTag)
                        .header("Accept", "application/json")
                        .method(original.method(), original.body());
                // Kept separate from the Authorization step because Basic auth is added only when
                // both username and password are present.
                Request request = builder.build();
                // If either part is null, no Authorization header is sent. This is how the calls
                // that pass null, null stay unauthenticated.
                if (username != null && password != null) {
                    // Encodes username:password with the default charset and NO_WRAP so the value
                    // has no line breaks, which would break the header. For username a and
                    // password b, a:b encodes to YTpi and the header is Basic YTpi.
                    String credential = Base64.encodeToString((username + ":" + password).getBytes(),
                            Base64.NO_WRAP);
                    String authValue = "Basic " + credential;
                    // Reuses the same builder, so the rebuilt request keeps the User-Agent,
                    // language and Accept headers set above.
                    request = builder.header("Authorization", authValue).build();
                }

                return chain.proceed(request);
            }
        });


        // Retrofit requires the base URL to end with a slash so relative endpoint paths resolve
        // under it. The Java system property pokerfans.baseUrl points the app at another server
        // (the REST server replacement in tests and the start command). Answers are handed to the
        // main looper, as Retrofit does on a device.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("pokerfans.baseUrl", "https://pokerfans.example/mb/"))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create());
        // GsonConverterFactory maps JSON bodies to the domain types and to JsonObject;
        // ResponseBody results are passed through raw.
        Retrofit retrofit = builder.client(httpClientBuilder.build()).build();
        return retrofit.create(serviceClass);
    }

    /**
     * Called by the Stripe SDK. It adapts the SDK's EphemeralKeyUpdateListener to this class's
     * ServiceListener so failures and successes go through the same paths as every other request.
     */
    @Override
    public void createEphemeralKey(String apiVersion,
                                   final EphemeralKeyUpdateListener ephemeralKeyUpdateListener) {
        ServiceListener<JsonObject> listener = new ServiceListener<JsonObject>() {

            @Override
            public void onSuccess(JsonObject data) {
                // Hands the server's JSON back to the SDK as its raw string form; the SDK parses
                // the key from that text.
                ephemeralKeyUpdateListener.onKeyUpdate(data.toString());
            }

            @Override
            public void onFailure(ServiceError error) {
                // Passes ServiceError status and message to the SDK, so an unauthenticated or demo
                // user shows up there as status -999.
                ephemeralKeyUpdateListener.onKeyUpdateFailure(error.getStatus(),
                        error.getMessage());
            }
        };

        // Uses the adapter as the listener, so a refused check reaches the Stripe SDK as a key
        // update failure.
        if (!this.checkAuthStatus(true, listener)) {
            return;
        }
        StripeService service = createService(StripeService.class);
        // apiVersion comes from the Stripe SDK and is forwarded so the server creates a key for
        // that API version.
        Call<JsonObject> call = service.getCustomerEphemeralKey(apiVersion);
        call.enqueue(new ServiceCallback<>(listener));
    }

    /**
     * Thin wrapper over Locale.toLanguageTag, used only by the header interceptor.
     */
    private String toBcp47Language(Locale locale) {
        return locale.toLanguageTag();
    }

}
