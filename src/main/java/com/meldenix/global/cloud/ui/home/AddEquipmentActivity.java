/*
 * Lets the user pick any of three device types (AURA, ET, books) and send the picks to the server.
 * onCreate binds the views, opens Realm and gets the services. setListeners then wires the clicks,
 * disables confirm and reads the cached home list to lock the types that are already added. Each
 * row click flips that row's flag, shows or hides its check mark and adds or removes the row's
 * resource string in selectedEquipment, and updateConfirmButton re-enables confirm whenever any
 * flag is set. Confirm joins the list into one string and posts it with the user id. Success posts
 * an EquipmentEvent; a failure or error shows a message and opens AddEquipmentFailedActivity.
 */
package com.meldenix.global.cloud.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.EquipmentEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.entity.realm.HomeCacheEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.util.LocaleUtils;
import com.meldenix.global.cloud.util.util.Validator;
import com.meldenix.global.cloud.model.IndexEquipmentModel;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddEquipmentActivity extends BaseActivity implements View.OnClickListener{

    private TextView confirmButton;
    private ImageView backButton;
    private TextView titleText;
    private ImageView booksCheck;
    private ImageView etCheck;
    private ImageView auraCheck;
    private LinearLayout booksLayout;
    private LinearLayout etLayout;
    private LinearLayout auraLayout;
    private RelativeLayout booksAddedLayout;
    private RelativeLayout etAddedLayout;
    private RelativeLayout auraAddedLayout;
    private TextView booksText;
    private TextView etText;
    private TextView auraText;

    /**
     * Holds the resource strings of the picked types in click order; tapping ET and then AURA
     * gives [ET, AURA]. The same strings are joined and sent to the server, so they must match the
     * keys compared in disableAddedEquipment.
     */
    private List<String> selectedEquipment;

    /**
     * Each flag tracks whether its type's string is currently in selectedEquipment. Starting at
     * false makes the first tap on a row a selection.
     */
    private boolean auraSelected = false;
    private boolean etSelected = false;
    private boolean booksSelected = false;

    /**
     * Opened in initViews and closed in onDestroy. disableAddedEquipment reads through it, which
     * works because onCreate runs initViews before setListeners.
     */
    private Realm realm;
    private ApiClient apiClient;
    private SessionManager userConfig;

    /**
     * Starts as an empty list so it is non-null when no cache row exists; disableAddedEquipment
     * replaces it with the parsed cache list.
     */
    private List<IndexEquipmentModel> equipmentModels;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.a(this,true);
        setContentView(R.layout.activity_add_equipment);
        initViews();
        setListeners();
    }

    /**
     * Must run before setListeners, which uses every view assigned here and the realm field.
     */
    private void initViews(){
        realm = Realm.l();
        equipmentModels = new ArrayList<>();
        selectedEquipment = new ArrayList<>();

        auraAddedLayout = findViewById(R.id.add_equipment_aura_has_added_rl);
        auraText = findViewById(R.id.equipment_aura_tv);
        etAddedLayout = findViewById(R.id.add_equipment_et_has_added_rl);
        etText = findViewById(R.id.equipment_et_tv);
        booksAddedLayout = findViewById(R.id.add_equipment_books_has_added_rl);

        backButton = findViewById(R.id.normal_back_btn);
        titleText =  findViewById(R.id.normal_title);
        booksText = findViewById(R.id.equipment_books_tv);
        auraCheck = findViewById(R.id.add_equipment_aura_selection);
        etCheck = findViewById(R.id.add_equipment_et_selection);
        booksCheck = findViewById(R.id.add_equipment_books_selection);
        confirmButton = findViewById(R.id.chose_equipment_btn);
        auraLayout = findViewById(R.id.equipment_aura_ll);
        etLayout = findViewById(R.id.equipment_et_ll);
        booksLayout = findViewById(R.id.equipment_books_ll);


        apiClient = ApiClient.getInstance();
        userConfig = SessionManager.getInstance(this);
        titleText.setText(R.string.add_equipment);
    }

    private void setListeners(){
        auraLayout.setOnClickListener(this);
        etLayout.setOnClickListener(this);
        booksLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Confirm stays disabled until at least one device is picked
        confirmButton.setSelected(false);
        confirmButton.setClickable(false);

        // Runs after the row listeners are attached. setOnClickListener makes a view clickable, so
        // this later setClickable(false) is what keeps already-added rows from responding to taps.
        disableAddedEquipment();
    }

    @Override
    public void onClick(View v) {
        // The three row cases share one pattern: flip the flag, then add or remove the string.
        // Because the flag alternates, a string is never added twice, so removing it by value
        // leaves the list without it. The flags go to updateConfirmButton in aura, books, et
        // order, matching its parameters.
        switch (v.getId()){
            case R.id.equipment_aura_ll:
                auraSelected = !auraSelected;
                if (auraSelected){
                    auraCheck.setVisibility(View.VISIBLE);
                    selectedEquipment.add(getString(R.string.AURA));
                } else {
                    auraCheck.setVisibility(View.GONE);
                    selectedEquipment.remove(getString(R.string.AURA));
                }

                updateConfirmButton(auraSelected, booksSelected, etSelected);
                break;
            case R.id.equipment_et_ll:
                etSelected = !etSelected;
                if (etSelected){
                    etCheck.setVisibility(View.VISIBLE);
                    selectedEquipment.add(getString(R.string.ET));
                } else {
                    etCheck.setVisibility(View.GONE);
                    selectedEquipment.remove(getString(R.string.ET));
                }

                updateConfirmButton(auraSelected, booksSelected, etSelected);
                break;
            case R.id.equipment_books_ll:
                booksSelected = !booksSelected;
                if (booksSelected){
                    booksCheck.setVisibility(View.VISIBLE);
                    selectedEquipment.add(getString(R.string.books));
                } else {
                    booksCheck.setVisibility(View.GONE);
                    selectedEquipment.remove(getString(R.string.books));
                }

                updateConfirmButton(auraSelected, booksSelected, etSelected);
                break;
            case  R.id.normal_back_btn:
                ActivityUtils.a(this);
                break;
            // This case can only be reached after updateConfirmButton has made the button
            // clickable, so selectedEquipment is non-empty here.
            case R.id.chose_equipment_btn:


                submitEquipment();


                break;
                default:break;
        }
    }

    private void submitEquipment(){
        // LocaleUtils.listToString turns the selection into the single string sent as the request
        // value; the result is logged before sending.
        String addAllList = LocaleUtils.listToString(selectedEquipment);
        LogUtils.b(addAllList);

        // The request names String as its response type, and the callbacks show and hide the
        // progress dialog around it.
        apiClient.getService().addEquipment(userConfig.getUserId(), addAllList, String.class, new HttpClientHolder.RequestCallback<String>() {
            @Override
            public void onStart() {
                AddEquipmentActivity.this.showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                // Hides the dialog and logs the whole response. It then posts EquipmentEvent with
                // ADD_EQUIPMENT so that subscribers elsewhere can react to the new devices.
                AddEquipmentActivity.this.hideProgressDialog();
                LogUtils.b(new Gson().toJson(response));
                EventBus.getDefault().post(new EquipmentEvent(EventType.ADD_EQUIPMENT));
                ActivityUtils.a(AddEquipmentActivity.this);
            }

            @Override
            public void onFailure( MiaoHttpEntity<String> response) {
                // Picks the message from the server code: 1001 shows toast_internal_error, 1051
                // shows equipment_is_activated, and any other code shows request_failed_alert. For
                // example, a response with code 1051 shows equipment_is_activated and then opens
                // the failure screen. AddEquipmentFailedActivity is opened whatever the code is.
                AddEquipmentActivity.this.hideProgressDialog();
                LogUtils.c(new Gson().toJson(response));
                if(response .getCode() == 1001){
                    AddEquipmentActivity.this.showMessage(R.string.toast_internal_error);
                } else if (response.getCode() == 1051) {
                    AddEquipmentActivity.this.showMessage(R.string.equipment_is_activated);
                } else {
                    AddEquipmentActivity.this.showMessage(R.string.request_failed_alert);
                }
                ActivityUtils.a(AddEquipmentFailedActivity.class);
            }

            @Override
            public void onError( Exception e) {
                // An exception carries no server code, so this path shows the general failure
                // message and opens the same failure screen.
                AddEquipmentActivity.this.hideProgressDialog();
                AddEquipmentActivity.this.showMessage(R.string.request_failed_alert);
                ActivityUtils.a(AddEquipmentFailedActivity.class);
            }
        });
    }

    // Greys out the devices already present in the cached home list
    private void disableAddedEquipment(){
        // Only the first HomeCacheEntity row is read. Its homeListGson text is parsed as a list of
        // IndexEquipmentModel. When there is no row, or the text is empty, nothing is parsed and
        // all three rows stay selectable.
        RealmResults<HomeCacheEntity> homeCache = realm.b(HomeCacheEntity.class).a();
        if (Validator.isNotEmpty(homeCache)){
            String homeListGson = homeCache.get(0).getHomeListGson();
            if (Validator.isNotEmpty(homeListGson)){
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, which erasure would otherwise
                // lose, so Gson builds IndexEquipmentModel objects rather than maps.
                Type type = new TypeToken<List<IndexEquipmentModel>>(){}.getType();
                equipmentModels = gson.fromJson(homeListGson, type);
                // Each item key is matched against the same resource strings used for selection. A
                // match shows that row's added overlay, greys its label and makes it unclickable.
                // Keys matching none of the three are ignored.
                for (IndexEquipmentModel item : equipmentModels){
                    if(item.getKey().equals(getString(R.string.books))){
                        booksAddedLayout.setVisibility(View.VISIBLE);
                        booksText.setTextColor(getResources().getColor(R.color.black50_22));
                        booksLayout.setClickable(false);
                    } else if (item.getKey().equals(getString(R.string.ET))){
                        etAddedLayout.setVisibility(View.VISIBLE);
                        etText.setTextColor(getResources().getColor(R.color.black50_22));
                        etLayout.setClickable(false);
                    } else if (item.getKey().equals(getString(R.string.AURA))){
                        auraAddedLayout.setVisibility(View.VISIBLE);
                        auraText.setTextColor(getResources().getColor(R.color.black50_22));
                        auraLayout.setClickable(false);
                    }
                }
            }
        }
    }

    /**
     * Confirm is enabled when any of the three states is true. For example, (false, false, true)
     * selects the button and makes it clickable, while all false turns both off again. This
     * happens when the last pick is undone.
     */
    private void updateConfirmButton(boolean auraState, boolean booksState, boolean etState){
        if (!auraState && !booksState && !etState){
            confirmButton.setSelected(false);
            confirmButton.setClickable(false);
        } else {
            confirmButton.setSelected(true);
            confirmButton.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
