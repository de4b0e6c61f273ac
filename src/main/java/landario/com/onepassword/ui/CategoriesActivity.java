/*
 * Shows the home list of password categories and lets the user add new ones. The list comes from
 * two index-aligned lists, one of category names and one of logo ids: nine built-in entries first,
 * then one per LogoDetails row read from the Room database. Both lists go to a CategoryAdapter on
 * a vertical RecyclerView. EnterCategory opens a dialog where the user picks one logo from a grid
 * and types a name; Add inserts the pair into the database, appends it to both lists and rebuilds
 * the adapter. Drawer buttons go through onClick to share, rate, more-apps and privacy-policy
 * actions, and Back either closes the drawer or asks before exiting.
 */
package landario.com.onepassword.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import landario.com.onepassword.R;
import landario.com.onepassword.adapters.CategoryAdapter;
import landario.com.onepassword.adapters.LogoAdapter;
import landario.com.onepassword.helpers.RootActivity;
import landario.com.onepassword.roomDb.AppDatabase;
import landario.com.onepassword.roomDb.LogoDao;
import landario.com.onepassword.roomDb.LogoDetails;

public class CategoriesActivity extends RootActivity implements View.OnClickListener {
    //Declare variable for drawer and navigation
    public static String accountName="ExampleDeveloper";
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private RecyclerView recyclerView;
    /**
     * Category names shown in the list, kept index-aligned with logoID so that position i in both
     * lists describes the same row; every add must append to both lists.
     */
    private List<String> categories = new ArrayList<>();
    /**
     * Logo id for each category. Built-in entries hold drawable resource ids, and user-added
     * entries hold the integer parsed from the stored string.
     */
    private List<Integer> logoID = new ArrayList<>();
    public static String tag;
    /**
     * Counts logo taps inside the add-category dialog. EnterCategory resets it to 1, so the first
     * tap is accepted and any later tap is refused.
     */
    int selection=1;

    @Override
    public void initView() {
        // onClick and onBackPressed both need these two views to test, open and close the drawer.
        drawerLayout=findViewById(R.id.drawarLayout);
        navigationView=findViewById(R.id.navView);

        // Each button is routed to this activity's onClick. homeBtn has no case there, so clicking
        // it only closes an open drawer.
        findViewById(R.id.homeBtn).setOnClickListener(this);
        findViewById(R.id.shareBtn).setOnClickListener(this);
        findViewById(R.id.rateBtn).setOnClickListener(this);
        findViewById(R.id.privacyBtn).setOnClickListener(this);
        findViewById(R.id.moreBtn).setOnClickListener(this);
        findViewById(R.id.openDrawar).setOnClickListener(this);
        setCategoriesAdapter();
    }

    private void setCategoriesAdapter() {
        //Create instance of view through findViewById
        recyclerView=findViewById(R.id.categories_recycler);
//Enter 9-categories and logo to display at home page initially
        enterCategoriesAndLogos();
//-----------------show data from Room database---------------------------------
        List<LogoDetails> logoDetails=AppDatabase.getInstance(CategoriesActivity.this).LogoDao().selectLogo();
        // With no saved rows only the nine built-in categories appear; otherwise the saved ones
        // follow in the order selectLogo returns them.
        if (logoDetails.size()>0){
            for (int i=0; i<logoDetails.size(); i++){
                LogoDetails Details=logoDetails.get(i);
                categories.add(Details.getCategory());
                 // The stored uri string must be a decimal integer, which is the form the add
                 // dialog saves from a tapped logo's tag; any other text makes Integer.valueOf
                 // throw NumberFormatException.
                 logoID.add(Integer.valueOf(Details.getUri()));
            }
        }
        //Call the adapter
        CategoryAdapter c_Adapter=new CategoryAdapter(CategoriesActivity.this,
                                                                        categories,
                                                                        logoID);
        //Layout-Manager for recyclerView
        RecyclerView.LayoutManager manager=new LinearLayoutManager(CategoriesActivity.this);
        //Set layout-manager to recyclerView
        recyclerView.setLayoutManager(manager);
        //Attach the adapter to recycler view
        recyclerView.setAdapter(c_Adapter);
    }

    @Override
    public void open(Intent intent) {
        super.open(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_categories;
    }
//--------------Adding to 9-Categories and Logos-----------------------
    private void enterCategoriesAndLogos() {
        // Names and logos are added in the same order so that index i pairs a name with its icon;
        // for example, index 3 pairs "Pin Codes" with ic_pin. Reordering one list without the
        // other shifts every later row onto the wrong icon.
        categories.add("Email");
        categories.add("Pc's & Laptops");
        categories.add("Websites");
        categories.add("Pin Codes");
        categories.add("Socials");
        categories.add("Banks");
        categories.add("Loker");
        categories.add("Mobiles");
        categories.add("Other");
        logoID.add(R.drawable.ic_email);
        logoID.add(R.drawable.ic_desktop);
        logoID.add(R.drawable.ic_web);
        logoID.add(R.drawable.ic_pin);
        logoID.add(R.drawable.ic_social);
        logoID.add(R.drawable.ic_bank);
        logoID.add(R.drawable.ic_lock);
        logoID.add(R.drawable.ic_mobile);
        logoID.add(R.drawable.ic_other);
    }
/*------------------- Dialogue for adding new logos and category---------------------- */

    public void EnterCategory(View view) {
        //Create customize dialogue using dialogue class
        final Dialog dialog=new Dialog(this);
        //Set title for newly created dialog
        dialog.setTitle("Create New Category");
        //Fill-in custom XML layout for new dialogue
        dialog.setContentView(R.layout.add_new_category_dialogue);

        //Instance
        Button cancelBtn=dialog.findViewById(R.id.cancelDialogue);
        Button addCategory=dialog.findViewById(R.id.addCategory);
        GridView logoGrid=dialog.findViewById(R.id.logoGrid);
        final EditText nameCategory=dialog.findViewById(R.id.category_name);
        // A one-element array lets the anonymous listeners store the chosen tag while the local
        // reference stays final. Null here means no logo has been picked yet.
        final String[] selectedLogo = new String[1];
        // Reset on every opening so a fresh dialog accepts exactly one tap; this overrides the 0
        // left by a previous successful add.
        selection=1;

        //Set logo-adapter to gridView;
        logoGrid.setAdapter(new LogoAdapter(CategoriesActivity.this,logoGrid));
        logoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Trace: selection starts at 1, so the first tap passes, stores the tapped view's
                // tag and tints it green, and selection becomes 2. A second tap fails this test,
                // shows a toast and closes the dialog without saving anything.
                if (selection<=1){
                selectedLogo[0] =String.valueOf(view.getTag());
                view.setBackgroundColor(Color.parseColor("#23AC67"));
                }
                else
                {
                    Toast.makeText(CategoriesActivity.this,"Please select only one logo",Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
                // Incremented on every tap, whether it was accepted or refused.
                selection++;
            }
        });
        addCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs in order: an empty name is reported first, then a missing logo,
                // and the database is written only when both are present.
                String categoryName=nameCategory.getText().toString();
                LogoDao logoDao=AppDatabase.getInstance(CategoriesActivity.this).LogoDao();
                if (!categoryName.isEmpty()) {
                    if (selectedLogo[0] != null) {
                        LogoDetails logoDetails=new LogoDetails();
                        logoDetails.setUri(selectedLogo[0]);
                        logoDetails.setCategory(categoryName);
                        // The long returned by insertLogo is only shown in the toast; the lists
                        // below are updated whatever its value.
                        long LogoInsertionStatus=logoDao.insertLogo(logoDetails);
                        Toast.makeText(CategoriesActivity.this,"Data inserted with: "+LogoInsertionStatus,Toast.LENGTH_SHORT).show();
                        // Appended to both lists in the same step so the new name and its logo
                        // share the last index, then a new adapter is built over the same lists.
                        logoID.add(Integer.valueOf(selectedLogo[0]));
                        categories.add(categoryName);
//Set custom adapter class
                        CategoryAdapter c_adapter=new CategoryAdapter(CategoriesActivity.this,
                                categories,
                                logoID);
//Set linear layout manager
                        RecyclerView.LayoutManager manager=new LinearLayoutManager(CategoriesActivity.this);
//Set LayoutManager to the recycler view
                        recyclerView.setLayoutManager(manager);
//Attach the adapter to the recycler view
                        recyclerView.setAdapter(c_adapter);
                        // Set after a successful add; the next EnterCategory call resets it to 1
                        // before any tap.
                        selection=0;
                        dialog.dismiss();

                    } else {
                        Toast.makeText(CategoriesActivity.this, "Please select atleast one logo", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(CategoriesActivity.this, "Please Enter Category Name", Toast.LENGTH_SHORT).show();
                }
            }
        });


    // Cancel only closes the dialog and confirms with a toast; nothing is stored.
    cancelBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();
               Toast.makeText(getApplicationContext(),"Dismissed...!!",Toast.LENGTH_SHORT).show();
           }
       });

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Every click first closes an open drawer so the chosen action is not hidden behind it.
        if(drawerLayout.isDrawerOpen(navigationView)){
            drawerLayout.closeDrawers();
        }
//create switch case to the differenct-elements of the drawer.
        switch (v.getId()){
            case R.id.shareBtn:
                shareApp();
                break;
            case R.id.rateBtn:
                invokeRate();
                break;
            case R.id.moreBtn:
                invokeMoreApps();
                break;
            case R.id.privacyBtn:
                // The policy text comes from string resources and is shown in an AlertDialog by
                // privacyPolicyDialogue.
                String policy=getString(R.string.privacy_description);
                privacyPolicyDialogue(policy);
                break;
            case R.id.openDrawar:
                drawerLayout.openDrawer(navigationView);
                break;
        }
    }
    //display the various details of the privacy policy in form of a custom dialog
    private void privacyPolicyDialogue(String policy){
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        //Set title for dialog
        dialog.setTitle("Privacy Policy");
        //Set icon for dialog
        dialog.setIcon(R.mipmap.ic_icon);
        //set caption for dialog
        dialog.setMessage(policy);
        //Allow the dialog to be cancelled
        dialog.setCancelable(true);
        //Put up the positive captions for the dialog
        dialog.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Close cancels the dialog; because cancelable is true, Back or a tap outside also
                // closes it.
                dialog.cancel();
            }
        });
        //Create the dialog
        AlertDialog alertDialog=dialog.create();
        //Show the dialog box to the user
        alertDialog.show();
    }
    private void shareApp(){
        // Sends a plain-text store link through the system chooser. Any exception thrown while
        // building or starting the chooser is caught and dropped, so in that case nothing appears.
        try {
            Intent i=new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "One Password");
            String sAux = "\nLet me recommend you this application\n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + "landario.com.onepassword" + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "choose one"));
        }catch (Exception e){

        }
    }
    //Create method for rating of the app using the package name
    private void invokeRate() {
        // Tries the market: scheme first so a store app handles it. If no activity handles that
        // scheme, the catch opens the same page over http.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from Lollipop (API 21), so older devices get the
        // same flags without it. NO_HISTORY keeps the store screen out of the back stack once the
        // user leaves it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
    //create method for more apps by the developer
    private void invokeMoreApps() {
        // Same market-then-http pattern as invokeRate, but it opens a publisher search on
        // accountName instead of a details page.
        Uri uri = Uri.parse("market://search?q=pub:" + accountName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/search?q=pub:" + accountName)));
        }
    }
    //when user press the back button
    @Override
    public void onBackPressed()
    {
        // Back never calls super, so it never finishes the activity directly: it closes an open
        // drawer, or otherwise asks for confirmation.
        if(drawerLayout.isDrawerOpen(navigationView))
        {
            drawerLayout.closeDrawers();
        }
        else
        {
            AlertDialog.Builder dialog=new AlertDialog.Builder(CategoriesActivity.this);
            dialog.setTitle(R.string.app_name);
            // setCancelable(false) forces a choice among the three buttons, so Back cannot dismiss
            // this prompt.
            dialog.setMessage("Do you want to exit?")
                    .setIcon(R.mipmap.ic_icon)
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Yes moves the task to the background and then ends the whole process
                            // instead of finishing activities.
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    })
                    .setNeutralButton("Rate us", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Rate us opens the https store page directly, without the market:
                            // attempt that invokeRate makes.
                            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                            startActivity(intent);
                        }
                    });
            AlertDialog alertDialog=dialog.create();
            alertDialog.show();
        }
    }
}
