package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fetches the business content list, caches its poster images in AppSettings.surfingImgDir and pages
 * through them. The enter button leads to UserPreAcceptancePage.
 */
public final class PreAcceptancePage
  extends BasePage
  implements View.OnClickListener, TaskCallback
{
  /**
   * Static, so the loaded drawables outlive this page and are shared by every instance; case 34
   * clears the list and fills it again.
   */
  public static ArrayList previewImages = new ArrayList();
  CustomProgressDialog progressDialog;
  TextView enterButton;
  /**
   * Set from the query result in onResult. It stays null if no non-null result arrived, and case
   * 31 treats null as having no content.
   */
  ArrayList items;
  private GuidePagerAdapter pagerAdapter;
  /**
   * Sorts the cached files by name so the pages appear in the same order each time.
   */
  Comparator fileComparator = new FileNameComparator2(this);
  private FileDownloadHandler downloader;
  private ViewPager pager;
 
  public PreAcceptancePage(BaseBusinessActivity baseBusinessActivity)
  {
    super(baseBusinessActivity);
  }
  
  @Override
  public final int enter(PageEvent paramPageEvent)
  {
    ((BaseBusinessActivity)this.activity).getBusinessCtntUIAction.queryItems(ServerConfig.authUser, this);
    return 0;
  }
  
  @Override
  public final View createView(Activity paramActivity, int paramInt)
  {
    // The layout is inflated only once, but a new adapter and downloader are created on every
    // call.
    if (this.rootView == null) {
      this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.pre_acceptance_page, null);
    }
    this.pagerAdapter = new GuidePagerAdapter(this.activity);
    this.downloader = new FileDownloadHandler((BaseBusinessActivity)this.activity);
    // Must run after the adapter is created, because initTitleBar passes pagerAdapter to the
    // pager.
    initTitleBar();
    return this.rootView;
  }
  
  @Override
  public final void onStart2()
  {
    // Shows the loading indicator; onResult, onError and onProgress each hide it.
    ToastUtil.showLoading(this.activity, true);
  }
  
  @Override
  public final void onMessage(int paramInt, Bundle paramBundle)
  {
    switch (paramInt)
    {
    case 31:
      {
        // No item list arrived: show a toast and go straight to UserPreAcceptancePage, the same
        // page the enter button opens.
        if (this.items == null)
        {
          ToastUtil.show(this.activity, "暂无业务介绍");
          UserPreAcceptancePage userPage = new UserPreAcceptancePage((BaseBusinessActivity)this.activity);
          ((BaseBusinessActivity)this.activity).changePage(userPage, -1);
          return;
        }
        File localFile = new File(AppSettings.surfingImgDir);
        // download the images only when the cache folder is missing or empty
        if ((!localFile.exists()) || (localFile.listFiles().length == 0))
        {
          localFile.mkdir();
          // One poster URL per item, in item order; for example, three items give a three-element
          // array with indices 0 to 2.
          String[] arrayOfString = new String[this.items.size()];
          int i = 0;
          while (i < this.items.size())
          {
            arrayOfString[i] = ((SeriesEpisode)this.items.get(i)).poster;
            i += 1;
          }
          // Without a network the download is skipped with a toast and no message 34 is sent, so
          // previewImages keeps whatever it already held.
          if (NetworkUtil.isNetworkAvailable(this.activity))
          {
            this.downloader.downloadFiles(arrayOfString, AppSettings.surfingImgDir, new ImageDownloadCallback(this));
            return;
          }
          ToastUtil.show(this.activity, "网络异常，请检查网络后重试");
          return;
        }
        // The cache folder already has files, so the download is skipped and loading starts at
        // once, through the same message the download callback sends.
        Message localMessage = Message.obtain();
        localMessage.what = 34;
        ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(localMessage);
        return;
      }
    case 34:
      {
        File[] localFiles = new File(AppSettings.surfingImgDir).listFiles();
        // An empty folder leaves previewImages and the adapter unchanged.
        if (localFiles.length != 0)
        {
          List fileList = new ArrayList();
          int i = 0;
          int j = localFiles.length;
          while (i < j)
          {
            fileList.add(localFiles[i]);
            i += 1;
          }
          // Sorting by file name sets the page order, because listFiles does not guarantee any
          // order.
          Collections.sort(fileList, this.fileComparator);
          previewImages.clear();
          i = 0;
          while (i < fileList.size())
          {
            // Each sorted file becomes one drawable, so page i shows the i-th file name in sort
            // order.
            previewImages.add(Drawable.createFromPath(((File)fileList.get(i)).getAbsolutePath()));
            i += 1;
          }
          // Tells the pager to read the refilled static list again.
          this.pagerAdapter.notifyDataSetChanged();
        }
        return;
      }
    case 36:
      // Message 36 shows or hides a progress dialog according to the bundle's progress flag. The
      // dialog is created only when needed and is dropped after it is dismissed, so the next show
      // builds a new one.
      if (paramBundle.getBoolean("progress"))
      {
        if (this.progressDialog == null) {
          this.progressDialog = CustomProgressDialog.newInstance(this.context);
        }
        this.progressDialog.show();
        return;
      }
      if (this.progressDialog != null)
      {
        this.progressDialog.dismiss();
        this.progressDialog = null;
      }
      return;
    default:
      return;
    }
  }
  
  @Override
  public final void onError(int paramInt, String paramString)
  {
    // Only hides the loading indicator; no toast appears and items is not changed.
    ToastUtil.showLoading(this.activity, false);
  }
  
  @Override
  public final void onResult(Object paramObject)
  {
    ToastUtil.showLoading(this.activity, false);
    // A null result sends no message, so the page stays empty and is not redirected.
    if (paramObject != null)
    {
      // The result is cast to PagedList; its items become the list that case 31 reads.
      this.items = ((PagedList)paramObject).items;
      Message localMessage = Message.obtain();
      localMessage.what = 31;
      ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(localMessage);
    }
  }
  
  @Override
  public final void onProgress(Object paramObject, int paramInt)
  {
    ToastUtil.showLoading(this.activity, false);
  }
  
  @Override
  public final View createViewFor(Object paramObject, int paramInt)
  {
    return createView((Activity)paramObject, paramInt);
  }
  
  @Override
  protected final void initTitleBar()
  {
    // The enter button's id is looked up by name through the theme, while the pager uses a fixed R
    // id.
    this.enterButton = ((TextView)this.rootView.findViewById( ((BaseBusinessActivity)this.activity).changeTheme.getResourceId("enter_pre_acceptance", "id")));
    this.pager = ((ViewPager)this.rootView.findViewById(R.id.pre_acceptance_img));
    this.pager.setAdapter(this.pagerAdapter);
    this.enterButton.setOnClickListener(this);
    // This listener shows the enter button only while the pager is on the last item's position.
    this.pager.setOnPageChangeListener(new PreAcceptancePageChangeListener(this));
  }
  
  @Override
  public final void onClick(View paramView)
  {
    if (paramView == this.enterButton)
    {
      // Same destination as the path taken when there is no content.
      UserPreAcceptancePage userPage = new UserPreAcceptancePage((BaseBusinessActivity)this.activity);
      ((BaseBusinessActivity)this.activity).changePage(userPage, -1);
    }
  }
}
