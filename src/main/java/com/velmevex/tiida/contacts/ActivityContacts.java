/*
 * Runs a contacts screen that swaps four fragments stacked in one container and reuses five bottom
 * buttons, whose icons, words and click actions depend on mode. onCreate applies the saved theme,
 * inflates the layout and calls initViews, then registers a stop receiver and a call log observer.
 * initViews loads the icons, adds the fragments with only home visible, and creates the handler
 * and a worker pool. The show methods and setMode set mode, swap button icons and hide one
 * fragment while showing another. onClick and handleBack pick the next step from mode. onDestroy
 * closes the cursor, stops the pool and handler, and unregisters both listeners.
 */
package com.velmevex.tiida.contacts;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Modes: 1 home, 2 contact list, 3 keyboard, 5 to 8 call log, where 6, 7 and 8 highlight one call
 * log sub-tab.
 */
public class ActivityContacts extends FragmentActivity implements View.OnClickListener {
	private static final String TAG = ActivityContacts.class.getSimpleName();

	/**
	 * This field is static, so all instances share it and it outlives the activity; dial ignores
	 * it while it is empty, as it starts.
	 */
	public static String contactNumber = "" ;

	public static String callRecordNumber = "" ;

	ExecutorService workerExecutor ;

	ContactsHandler handler;

	private DialerFragment homeFragment ;

	ContactListFragment contactListFragment ;

	KeyboardFragment keyboardFragment ;

	CallRecordFragment callRecordFragment ;

	FragmentManager fragmentManager;

	/**
	 * Every branch in onClick and handleBack reads this; initViews starts it at 1, and the show
	 * methods or setMode overwrite it.
	 */
	int mode ;

	Drawable findNormalIcon ;

	private Drawable findPressedIcon ;

	private Drawable recordInNormalIcon ;

	private Drawable recordInPressedIcon ;

	private Drawable missNormalIcon ;

	private Drawable missPressedIcon ;

	private Drawable outNormalIcon ;

	private Drawable outPressedIcon ;

	private Drawable contactTabIcon ;

	private Drawable dialTabIcon ;

	private Drawable dialerTabIcon ;

	private Drawable recordTabIcon ;

	ImageButton firstButton ;

	private ImageButton secondButton ;

	private ImageButton thirdButton ;

	private ImageButton fourthButton ;

	private ImageButton fifthButton ;

	private ContentObserver callLogObserver ;

	private HandlerReadyListener callback ;

	private boolean firstDisplay = true;

	String searchText;

	Cursor loadedCursor;

	private BroadcastReceiver stopReceiver = new StopReceiver( this ) ;

	/**
	 * Each runnable is built once with this activity and reused for every post or execute.
	 */
	private Runnable refreshRunnable = new ResetSelectionTask( this ) ;
	Runnable filterContactsRunnable = new FilterContactsTask( this ) ;
	private Runnable loadContactsRunnable = new LoadCursorTask( this ) ;
	Runnable loadCallRecordsRunnable = new LoadFilteredRecordsTask( this ) ;

	/**
	 * All three sub-tab buttons are first reset to their normal icons, and then only the one for
	 * 6, 7 or 8 gets its pressed icon. For example, setMode(7) ends with only secondButton
	 * pressed, and 5 leaves none pressed. A records load is queued on every call, even when the
	 * mode does not change.
	 */
	private void setMode( int newMode ) {
		mode = newMode;
		firstButton.setImageDrawable( recordInNormalIcon );
		secondButton.setImageDrawable( outNormalIcon );
		fourthButton.setImageDrawable( missNormalIcon );
		switch( mode ) {
			case 6: {
				firstButton.setImageDrawable( recordInPressedIcon );
				break;
			}
			case 7: {
				secondButton.setImageDrawable( outPressedIcon );
				break;
			}
			case 8: {
				fourthButton.setImageDrawable( missPressedIcon );
				break;
			}
		}
		// This runs after the icon swaps because labelTabs picks each word by finding the button's
		// current drawable.
		labelTabs();
		workerExecutor.execute( loadCallRecordsRunnable );
	}

	/**
	 * Only the second and fourth buttons get icons here. The transparent ones match no listed
	 * icon, so labelTabs hides their words. fifthButton is made visible again because contact list
	 * mode hides it.
	 */
	private void showHomeFragment( Fragment leaveFragment ) {
		mode = 1;
		firstButton.setImageResource( android.R.color.transparent );
		secondButton.setImageDrawable( recordTabIcon );
		thirdButton.setImageResource( android.R.color.transparent );
		fourthButton.setImageDrawable( contactTabIcon );
		fifthButton.setVisibility( View.VISIBLE );
		fifthButton.setImageResource( android.R.color.transparent );
		labelTabs();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setCustomAnimations( android.R.anim.slide_in_left, android.R.anim.slide_out_right );
		transaction.hide( leaveFragment ).show( homeFragment ).commit();
	}

	private void dial(String number){
        // An empty number starts no call; a null number throws here on equals.
        if(!number.equals("")){
        	Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
        	startActivity(intent);
        }
	}

	/**
	 * The parameter only sets title visibility.
	 */
	void refreshContactList(boolean titleVisible){
		contactListFragment.setTitleVisible(titleVisible);
		ContactsAdapter adapter = contactListFragment.getAdapter();
		// The selection is cleared before loadedCursor is swapped in. refreshRunnable is posted
		// 100 ms later, and only while the handler exists, since onDestroy sets it to null.
		adapter.clearSelection();
		adapter.changeCursor(loadedCursor) ;
        if (handler != null)
        	handler.postDelayed(refreshRunnable, 100L);
	}

	private void showContactListFragment(Fragment leaveFragment){
		// The callback gets the handler only on the first contact list display. The flag clears
		// even with no callback set, so one set later never receives it here.
		if(firstDisplay){
			firstDisplay = false ;
			if(this.callback != null){
				this.callback.onHandlerReady(this.handler) ;
			}
		}
		mode = 2;
		firstButton.setImageDrawable(findNormalIcon);
		secondButton.setImageDrawable(recordTabIcon);
		thirdButton.setImageDrawable(dialTabIcon);
		fourthButton.setImageDrawable(dialerTabIcon);
		// The fifth button is hidden in contact list mode; button6 clicks are ignored outside
		// modes 5 to 8.
		fifthButton.setVisibility(View.GONE);
		labelTabs();
		FragmentTransaction transaction =fragmentManager.beginTransaction() ;
		transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		transaction.hide(leaveFragment).show(contactListFragment).commit();
		// Each entry to the contact list queues a new contacts load on the worker pool.
		workerExecutor.execute(loadContactsRunnable);
	}

	/**
	 * show call record fragment
	 * @param leaveFragment
	 */
	private void showCallRecordFragment(Fragment leaveFragment){
		// Mode and tab words are left to setMode(5) at the end, which resets the first, second and
		// fourth icons again and relabels the tabs.
		firstButton.setImageDrawable(recordInNormalIcon);
		secondButton.setImageDrawable(outNormalIcon);
		thirdButton.setImageDrawable(dialTabIcon);
		fourthButton.setImageDrawable(missNormalIcon);
		fifthButton.setVisibility(View.VISIBLE);
		fifthButton.setImageDrawable(contactTabIcon);
		FragmentTransaction transaction = fragmentManager.beginTransaction() ;
		transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		transaction.hide(leaveFragment).show(callRecordFragment).commit();
		// Mode 5 shows the call log with no sub-tab highlighted and starts a records reload.
		setMode(5);
	}

	/**
	 * Modes 5 to 8 all fall to the default branch and return to home from the call log.
	 */
	private void handleBack(){
		switch(mode){
			case 1:
				finish();
				break;
			case 2:
				showHomeFragment(contactListFragment);
				break;
			case 3:
				showContactListFragment(keyboardFragment);
				break;
			case 4:
				showKeyboardFragment();
				break;
			default:
				showHomeFragment(callRecordFragment);
				break;
		}
	}

	/**
	 * The transaction always hides the contact list, so callers come from it (modes 2 and 4).
	 * labelTabs isn't called, and the word does not change anyway, because both search icons map
	 * to Search.
	 */
	private void showKeyboardFragment() {
		mode = 3 ;
		firstButton.setImageDrawable(findPressedIcon);
		FragmentTransaction transaction = fragmentManager.beginTransaction() ;
		transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		transaction.hide(contactListFragment).show(this.keyboardFragment).commit();
	}

	/**
	 * Shows over each tab button the word of the icon it now holds, in the order of initViews'
	 * attribute array; a blank button shows no word, and a hidden one hides its whole slot.
	 */
	private void labelTabs() {
		// The icon order must match words: icons[i] gets words[i]. For example, outPressedIcon at
		// index 7 gets Outgoing.
		List<Drawable> icons = Arrays.asList( findNormalIcon, findPressedIcon, recordInNormalIcon, recordInPressedIcon, missNormalIcon, missPressedIcon,
				outNormalIcon, outPressedIcon, contactTabIcon, dialTabIcon, dialerTabIcon, recordTabIcon );
		String[] words = { "Search", "Search", "Incoming", "Incoming", "Missed", "Missed", "Outgoing", "Outgoing", "Contacts", "Call", "Keypad", "Calls" };
		for ( ImageButton button : new ImageButton[] { firstButton, secondButton, thirdButton, fourthButton, fifthButton } ) {
			// Each button's parent is its slot, and the slot's child at index 1 must be a TextView
			// or the cast fails.
			ViewGroup slot = (ViewGroup) button.getParent();
			slot.setVisibility( button.getVisibility() );
			// A drawable that is not in the list, such as the transparent colour that
			// showHomeFragment sets, gives -1 and hides the word.
			int index = icons.indexOf( button.getDrawable() );
			TextView word = (TextView) slot.getChildAt( 1 );
			word.setVisibility( index < 0 ? View.GONE : View.VISIBLE );
			word.setText( index < 0 ? null : words[ index ] );
		}
	}

    private void initViews() {
		// The order of these attributes fixes the getDrawable indices below: 0 is the normal find
		// icon, and 11 is the record tab selector.
		final TypedArray typedArray = obtainStyledAttributes(new int[] { AttrIds.contact_attr_ic_tab_contact_find_normal, AttrIds.contact_attr_ic_tab_contact_find_pressed, AttrIds.contact_attr_ic_tab_record_in_normal,
				AttrIds.contact_attr_ic_tab_record_in_pressed, AttrIds.contact_attr_ic_tab_record_miss_normal, AttrIds.contact_attr_ic_tab_record_miss_pressed, AttrIds.contact_attr_ic_tab_record_out_normal,
				AttrIds.contact_attr_ic_tab_record_out_pressed, AttrIds.contact_attr_selector_tab_contact, AttrIds.contact_attr_selector_tab_dial, AttrIds.contact_attr_selector_tab_dialer, AttrIds.contact_attr_selector_tab_record });
		this.findNormalIcon = typedArray.getDrawable(0);
		this.findPressedIcon = typedArray.getDrawable(1);
		this.recordInNormalIcon = typedArray.getDrawable(2);
		this.recordInPressedIcon = typedArray.getDrawable(3);
		this.missNormalIcon = typedArray.getDrawable(4);
		this.missPressedIcon = typedArray.getDrawable(5);
		this.outNormalIcon = typedArray.getDrawable(6);
		this.outPressedIcon = typedArray.getDrawable(7);
		this.contactTabIcon = typedArray.getDrawable(8);
		this.dialTabIcon = typedArray.getDrawable(9);
		this.dialerTabIcon = typedArray.getDrawable(10);
		this.recordTabIcon = typedArray.getDrawable(11);
		// The TypedArray is recycled only after all twelve drawables are read, because it must not
		// be used once recycled.
		typedArray.recycle();
    	this.mode = 1 ;
    	// Three worker threads run the call record and contact loading tasks started by setMode and
    	// showContactListFragment.
    	this.workerExecutor = Executors.newFixedThreadPool(3) ;
		this.handler = new ContactsHandler(this) ;
		this.fragmentManager = this.getSupportFragmentManager() ;
		this.homeFragment = new DialerFragment() ;
		// Only home is added visible. The other three are added hidden, so the show methods can
		// switch with hide and show and never re-add.
		this.fragmentManager.beginTransaction().add(ViewIds.container, this.homeFragment).commit() ;
		this.contactListFragment = new ContactListFragment() ;
		this.fragmentManager.beginTransaction().add(ViewIds.container, this.contactListFragment).hide(this.contactListFragment).commit() ;
		this.keyboardFragment = new KeyboardFragment() ;
		this.fragmentManager.beginTransaction().add(ViewIds.container, this.keyboardFragment).hide(this.keyboardFragment).commit() ;
		this.callRecordFragment = new CallRecordFragment() ;
		this.fragmentManager.beginTransaction().add(ViewIds.container, this.callRecordFragment).hide(this.callRecordFragment).commit() ;
		this.keyboardFragment.setListener(new ContactSearchListener(this));
		((ImageButton)this.findViewById(ViewIds.button_home)).setOnClickListener( this );
		((ImageButton)this.findViewById(ViewIds.button_back)).setOnClickListener( this );
		// button2 to button6 become the first to fifth buttons. onClick dispatches on view ids,
		// not on these fields.
		this.firstButton = (ImageButton)this.findViewById(ViewIds.button2);
		this.firstButton.setOnClickListener(this);
		this.secondButton = (ImageButton)this.findViewById(ViewIds.button3) ;
		this.secondButton.setOnClickListener(this);
		this.thirdButton = (ImageButton)this.findViewById(ViewIds.button4) ;
		this.thirdButton.setOnClickListener(this);
		this.fourthButton = (ImageButton)this.findViewById(ViewIds.button5) ;
		this.fourthButton.setOnClickListener(this);
		this.fifthButton = (ImageButton)this.findViewById(ViewIds.button6) ;
		this.fifthButton.setOnClickListener(this);
		// The observer gets the handler here; onCreate registers it for the call log only after
		// initViews returns.
		this.callLogObserver = new CallLogObserver(this, handler);
	}

	public void setCallback(HandlerReadyListener callback){
		this.callback = callback;
	}

	@Override
	public void onClick( View view ) {
		if ( view.getId() == ViewIds.button_home ) {
			Intent mainIntent = new Intent() ;
			mainIntent.setClassName("com.velmevex.tiida.dalink", "com.velmevex.tiida.dalink.CarActivity") ;
			// FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that activity in the task and
			// finishes the activities above it.
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(mainIntent) ;
		}
		else if ( view.getId() == ViewIds.button2 ) {
			// Entering the keyboard from the contact list clears earlier keyboard input; from mode
			// 4 the input is kept.
			if ( mode == 2 ) {
				this.showKeyboardFragment() ;
				this.keyboardFragment.clearInput() ;
			}
			else if ( mode == 4 ) {
				this.showKeyboardFragment() ;
			}
			else if ( mode >= 5 ) {
				this.setMode(6) ;
			}
		}
		else if ( view.getId() == ViewIds.button3 ) {
			// From modes 1 to 4 this opens the call log; inside the call log it selects sub-tab 7.
			switch( mode ) {
				case 1: {
					this.showCallRecordFragment(homeFragment) ;
				}
				break;
				case 2: {
					this.showCallRecordFragment(contactListFragment) ;
				}
				break;
				case 3: {
					this.showCallRecordFragment(keyboardFragment) ;
				}
				break;
				case 4: {
					this.showCallRecordFragment(contactListFragment) ;
				}
				break;
				default: {
					this.setMode(7) ;
				}
			}
		}
		else if ( view.getId() == ViewIds.button4 ) {
			// Modes 1 and 3 dial nothing; modes 2 and 4 use contactNumber, call log modes use
			// callRecordNumber.
			switch( mode ) {
				case 4: {
					this.dial(contactNumber);
					break;
				}
				case 2: {
					this.dial(contactNumber) ;
					break;
				}
				default: {
					if ( mode >= 5 ) {
						this.dial( callRecordNumber );
					}
					break;
				}
			}
		}
		else if ( view.getId() == ViewIds.button5 ) {
			// Mode 1 opens the contact list, modes 2 to 4 return home, call log modes select sub-tab 8.
			switch( mode ) {
				case 1: {
					this.showContactListFragment(this.homeFragment) ;
				}
				break;
				case 2: {
					this.showHomeFragment(this.contactListFragment) ;
				} break;
				case 3: {
					this.showHomeFragment(this.keyboardFragment) ;
				} break;
				case 4: {
					this.showHomeFragment( this.contactListFragment ) ;
				} break;
				default: {
					this.setMode(8) ;
				}
			}
		}
		else if ( view.getId() == ViewIds.button6 ) {
			if ( mode >= 5 ) {
				this.showContactListFragment(this.callRecordFragment) ;
			}
		}
		else if ( view.getId() == ViewIds.button_back ) {
			this.handleBack() ;
		}
	}

	@Override
	protected void onCreate( Bundle state ) {
		Log.d( TAG, "onCreate" );
		super.onCreate( state );
		String themeName = PreferenceManager.getDefaultSharedPreferences( this.getApplicationContext() ).getString( "tiida_theme", "default_theme" );
		// Any stored value other than default_theme picks the brown theme. setTheme runs before
		// setContentView so the layout inflates with it.
		this.setTheme( themeName.equals( "default_theme" ) ? StyleIds.contact_default_theme : StyleIds.contact_brown_theme );
		this.setContentView( LayoutIds.activity_contacts );
		// initViews needs the inflated layout to find its buttons, and it must create
		// callLogObserver before that observer is registered below.
		this.initViews();
		IntentFilter stopFilter = new IntentFilter( "com.draroren.dalink.action.STOPPED" );
		// A broadcast with the dalink STOPPED action goes to StopReceiver for as long as the
		// activity lives; onDestroy unregisters it.
		this.registerReceiver( this.stopReceiver, stopFilter );
		Uri callsUri = CallLog.Calls.CONTENT_URI;
		this.getContentResolver().registerContentObserver( callsUri, true, this.callLogObserver );
	}

	@Override
	protected void onDestroy() {
		Log.d( TAG, "onDestroy" );
		// Teardown closes the cursor first, then stops the pool, then drops pending handler posts.
		// The fields are set to null so later null checks, such as the one in refreshContactList,
		// skip them.
		if ( this.loadedCursor != null && !this.loadedCursor.isClosed() ) {
			this.loadedCursor.close();
			this.loadedCursor = null;
		}
		if ( this.workerExecutor != null ) {
			this.workerExecutor.shutdown();
			// shutdownNow after shutdown interrupts loads that are running and drops any still
			// queued.
			this.workerExecutor.shutdownNow();
			this.workerExecutor = null;
		}
		if ( this.handler != null ) {
			// A null token removes every pending callback and message, including a delayed
			// refreshRunnable.
			this.handler.removeCallbacksAndMessages( null );
			this.handler = null;
		}
		this.unregisterReceiver( this.stopReceiver );
		this.getContentResolver().unregisterContentObserver( this.callLogObserver );
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		boolean returnValue = false ;
		// Only the first back event is handled, and repeats from a held key go to the superclass.
		// Returning true consumes the press, so handleBack alone decides whether to finish.
		if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ) {
			this.handleBack() ;
			returnValue = true ;
		}
		else {
			returnValue = super.onKeyDown( keyCode, event ) ;
		}
		return returnValue ;
	}
}
