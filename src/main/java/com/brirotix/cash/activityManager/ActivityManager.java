/*
 * Keeps process-wide registries of activities, activity class names and services, so screens can
 * be finished in groups and the app can be torn down. A single lazily created instance holds six
 * separate lists: a general activity list, a list of class-name strings, an open list, two deal
 * lists and a service list. Callers add objects and remove them, and each close method finishes
 * every member that is not already finishing before clearing its list. exitApplication runs the
 * broadest teardown: it clears login state, finishes activities, stops services, calls closeList
 * and then kills the process.
 */
package com.brirotix.cash.activityManager;

import android.app.Activity;
import android.app.Service;

import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

	/**
	 * Activities finished by closeList and exitApplication; the list holds strong references, so
	 * an entry stays until removeActivityFromList or a close call drops it.
	 */
	private List<Activity> ActivityList = new ArrayList<Activity>();
	/**
	 * Kept in insertion order, so index 0 is the oldest name and the last entry is the newest;
	 * duplicates are allowed.
	 */
	private List<String> activityNameList = new ArrayList<String>();
	/**
	 * Finished only by cleanOpenActivityList; closeList and exitApplication just clear it.
	 */
	private List<Activity> openActivityList = new ArrayList<>();

	private List<Activity> dealActivityList = new ArrayList<Activity>();
	private List<Activity> dealParentActivityList = new ArrayList<Activity>();
	private List<Service> serviceList = new ArrayList<Service>();

	/**
	 * Created on the first getInstance call and kept in a static field from then on.
	 */
	private static ActivityManager instance;

	private ActivityManager() { }

	public static ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void addOpenActivityToList(Activity activity) {
		if (activity != null) {
			openActivityList.add(activity);
		}
	}

	public void removeOpenActivityFromList(Activity activity) {
		try {
			if (null != openActivityList && openActivityList.size() > 0) {
				// remove compares by equals, which Activity inherits as identity, and drops only
				// the first match; an activity not in the list leaves it unchanged.
				openActivityList.remove(activity);
			}
		} catch (Exception e) { }
	}

	/**
	 * Reports true only when no open activity is tracked.
	 */
	public boolean openActivityListIsEmpty_0() {
		boolean isEmpty = false;
		if (null == openActivityList) {
			isEmpty = true;
		} else {
			if (openActivityList.isEmpty()) {
				isEmpty = true;
			} else {
				if (openActivityList.size() <= 0) {
					isEmpty = true;
				}
			}
		}
		return isEmpty;
	}

	/**
	 * Also treats a list holding exactly one activity as empty: with one entry, size() <= 1 gives
	 * true, and with two entries it gives false.
	 */
	public boolean openActivityListIsEmpty() {
		boolean isEmpty = false;
		if (null == openActivityList) {
			isEmpty = true;
		} else {
			if (openActivityList.isEmpty()) {
				isEmpty = true;
			} else {
				if (openActivityList.size() <= 1) {
					isEmpty = true;
				}
			}
		}
		return isEmpty;
	}
	
	/**
	 * Returns null instead of throwing for a negative index or one at or past the end; for names
	 * [A, B], index 1 gives B and index 2 gives null.
	 */
	public String getActivityListChildAt(int index) {
		String result = null;
		if (null != activityNameList && activityNameList.size() > index) {
			if (index > -1) {
				result = activityNameList.get(index);
			}
		}
		return result;
	}
	
	/**
	 * The most recently added name, or null when no name is tracked.
	 */
	public String getActivityListEnd() {
		String result = null;
		if (null != activityNameList && activityNameList.size() > 0) {
			result = activityNameList.get(activityNameList.size() - 1);
		}
		return result;
	}
	
	/**
	 * Finishes each open activity that is not already finishing, then empties the list. An
	 * exception from a single finish call is swallowed per item, so the loop goes on, and any
	 * other failure still ends with the list cleared.
	 */
	public void cleanOpenActivityList() {
		try {
			if (null != openActivityList && openActivityList.size() > 0) {
				for (Activity open : openActivityList) {
					if (null != open) {
						try {
							if (!open.isFinishing()) {
								open.finish();
							}
						} catch (Exception e2) { }
					}
				}
				openActivityList.clear();
			}
		} catch (Exception e) {
			if (null != openActivityList && openActivityList.size() > 0) {
				openActivityList.clear();
			}
		}
	}

	/**
	 * Names that StringUtil.isEmpty rejects are ignored; a repeated name is stored again, and
	 * removeActivityFromNameList drops only one copy.
	 */
	public void addActivityToList(String className) {
		if (!StringUtil.isEmpty(className)) {
			activityNameList.add(className);
		}
	}

	public void addActivityToList(Activity paramActivity) {
		if (paramActivity != null) {
			ActivityList.add(paramActivity);
		}
	}

	public void addDealActivityToList(Activity paramActivity) {
		if (paramActivity != null) {
			dealActivityList.add(paramActivity);
		}
	}
	
	public void addDealParentActivityToList(Activity paramActivity) {
		if (paramActivity != null) {
			dealParentActivityList.add(paramActivity);
		}
	}

	public void addServiceToList(Service paramService) {
		if (paramService != null) {
			serviceList.add(paramService);
		}
	}

	public void removeServiceFromList(Service paramService) {
		try {
			if (null != serviceList && serviceList.size() > 0) {
				serviceList.remove(paramService);
			}
		} catch (Exception e) { }
	}

	public void removeActivityFromNameList(String className) {
		try {
			if (null != activityNameList && activityNameList.size() > 0 && !StringUtil.isEmpty(className)) {
				activityNameList.remove(className);
			}
		} catch (Exception e) { }
	}
	
	public void removeActivityFromList(Activity paramActivity) {
		try {
			if (null != ActivityList && ActivityList.size() > 0) {
				ActivityList.remove(paramActivity);
			}
		} catch (Exception e) { }
	}
	
	public void removeDealParentActivity(Activity paramActivity) {
		try {
			if (null != dealParentActivityList && dealParentActivityList.size() > 0 && dealParentActivityList.contains(paramActivity)) {
				dealParentActivityList.remove(paramActivity);
			}
		} catch (Exception e) { }
	}
	
	/**
	 * Finishes each parent activity that is not already finishing, then clears the list; if the
	 * loop throws, the catch still clears it.
	 */
	public void closeDealParentList() {
		try {
			if (null != dealParentActivityList && dealParentActivityList.size() > 0) {
				for (Activity dealActivity : dealParentActivityList) {
					if (null != dealActivity && !dealActivity.isFinishing()) {
						dealActivity.finish();
					}
				}
				dealParentActivityList.clear();
			}
		} catch (Exception e) {
			if (null != dealParentActivityList && dealParentActivityList.size() > 0) {
				dealParentActivityList.clear();
			}
		}
	}
	
	public void removeDealActivity(Activity paramActivity) {
		try {
			if (null != dealActivityList && dealActivityList.size() > 0 && dealActivityList.contains(paramActivity)) {
				dealActivityList.remove(paramActivity);
			}
		} catch (Exception e) { }
	}
	
	/**
	 * Same pattern as closeDealParentList, applied to the deal list.
	 */
	public void closeDealList() {
		try {
			if (null != dealActivityList && dealActivityList.size() > 0) {
				for (Activity dealActivity : dealActivityList) {
					if (null != dealActivity && !dealActivity.isFinishing()) {
						dealActivity.finish();
					}
				}
				dealActivityList.clear();
			}
		} catch (Exception e) {
			if (null != dealActivityList && dealActivityList.size() > 0) {
				dealActivityList.clear();
			}
		}
	}

	/**
	 * Returns false both when the name list is empty and when the lookup throws.
	 */
	public boolean containActivityFromList(String className) {
		try {
			if (null != activityNameList && activityNameList.size() > 0) {
				return activityNameList.contains(className);
			}
		} catch (Exception e) { }
		return false;
	}

	// 关闭堆栈中所有的Activity
	public void closeList() {
		LogUtil.log("closeList()");
		try {
			// Names are cleared before any activity is finished. The deal and open lists are only
			// emptied here, so their activities are finished only if they were also added to
			// ActivityList.
			if (null != activityNameList && activityNameList.size() > 0) {
				activityNameList.clear();
			}
			
			if (null != ActivityList && ActivityList.size() > 0) {
				for (Activity actv : ActivityList) {
					LogUtil.log("closeList:" + actv.getComponentName().getClassName());
					if (null != actv && !actv.isFinishing()) {
						actv.finish();
					}
				}
				ActivityList.clear();
			}
			
			if (null != dealActivityList && dealActivityList.size() > 0) {
				dealActivityList.clear();
			}
			
			if (null != dealParentActivityList && dealParentActivityList.size() > 0) {
				dealParentActivityList.clear();
			}
			
			if (null != openActivityList && openActivityList.size() > 0) {
				openActivityList.clear();
			}
		} catch (Exception e) { }
	}

	/**
	 * Clears login state first, then finishes registered activities and stops registered services,
	 * and closeList empties the remaining lists. Whether these steps succeed or throw, both paths
	 * end by killing the process and calling System.exit(0), so callers should not expect the
	 * method to return.
	 */
	public void exitApplication() {
		LogUtil.log("exitApplication()");
		try {
			LoginOutUtil.clean();
			if (null != activityNameList && activityNameList.size() > 0) {
				activityNameList.clear();
			}
			
			if (null != ActivityList && ActivityList.size() > 0) {
				for (Activity actv : ActivityList) {
					if (null != actv && !actv.isFinishing()) {
						actv.finish();
					}
				}
				ActivityList.clear();
			}
			if (null != serviceList && serviceList.size() > 0) {
				for (Service srv : serviceList) {
					if (null != srv) {
						srv.stopSelf();
					}
				}
				serviceList.clear();
			}
			closeList();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		} catch (Exception e) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}

}
