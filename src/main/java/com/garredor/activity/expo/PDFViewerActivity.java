/*
 * Shows a PDF from a URL, downloading it once into app storage and reusing the stored copy on
 * later opens. openUrl starts the screen with a title and the URL. onCreate splits the URL into a
 * base and its last path segment and names the local file after the MD5 of the whole URL. It then
 * either renders the existing file or starts a download. The download callbacks update a progress
 * label on the UI thread, and a finished download triggers rendering, which hides the progress
 * views once the first pages are drawn.
 */
package com.garredor.activity.expo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.core.jsdownloadlibrary.DownloadUtils;
import com.garredor.core.jsdownloadlibrary.JsDownloadListener;
import com.garredor.utils.MD5Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class PDFViewerActivity extends BaseAppActivity implements JsDownloadListener {

    public static void openUrl(BaseActivity activity, String title, String url) {
        // A null or empty URL opens nothing, so onCreate can rely on a non-empty "pdfUrl" extra
        // when started this way.
        if (TextUtils.isEmpty(url)) return;

        Intent intent = new Intent(activity, PDFViewerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pdfUrl", url);
        activity.forward(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pdf_viewer;
    }

    @BindView(R.id.pdf_view)
    PDFView pdfView;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.tv_progress_hint)
    TextView tvProgress;

    /**
     * Path of the local copy, set in onCreate before either showPDF or the download uses it.
     */
    private String filePath;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, getIntent().getStringExtra("title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("pdfUrl");

        // 从完整路径中取出前缀和文件名
        String[] split = url.split("/");
        String fileName = "";
        // The last segment becomes the file name; for a URL ending in /docs/a.pdf it is "a.pdf".
        if (split != null && split.length > 0)
            fileName = split[split.length - 1];

        // The base is everything before the file name, so for that example it ends with "/docs/".
        String baseUrl = url.substring(0, url.indexOf(fileName));

        // 使用文件 url 取 MD5 值为文件名。
        filePath = String.format("%s%s.pdf", getFilesDir().getPath(), MD5Utils.MD5Encode(url));

        File file = new File(filePath);
        // A zero-length file counts as missing and is downloaded again.
        if (file.exists() && file.length() > 0) {
            showPDF();
        } else {
            new DownloadUtils(baseUrl, this).download(fileName, filePath);
        }
    }

    @Override
    public void onStartDownload() {
        tvProgress.setVisibility(View.VISIBLE);
        tvProgress.setText("开始下载PDF文件...");
    }

    @Override
    public void onProgress(int progress) {
        // View changes must happen on the UI thread, so the update is posted there;
        // onFinishDownload and onFail do the same.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Formats the percent with a literal sign, e.g. progress 42 gives a label ending
                // in "42%".
                tvProgress.setText(String.format("下载中: %d%%", progress));
            }
        });
    }

    @Override
    public void onFinishDownload() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgress.setText("下载完成");
                showPDF();
            }
        });
    }

    @Override
    public void onFail(String errorInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After a failure the label keeps the error text, the progress bar stays visible
                // and nothing is rendered.
                tvProgress.setText("下载失败: " + errorInfo);
            }
        });
    }

    private void showPDF() {
        tvProgress.setVisibility(View.VISIBLE);
        tvProgress.setText("加载PDF文件中...");

        // Reached either with an existing non-empty file or after a download has finished writing
        // filePath.
        pdfView.fromFile(new File(filePath))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages) {
                        // The spinner and label are hidden only after the first render, so they
                        // cover the loading period.
                        progressbar.setVisibility(View.GONE);

                        tvProgress.setText("");
                        tvProgress.setVisibility(View.GONE);
                    }
                })
                .pageFitPolicy(FitPolicy.WIDTH)     // 宽度撑满
                .pageSnap(true)         // snap pages to screen boundaries
                .pageFling(false)       // make a fling change only a single page like ViewPager
                .nightMode(false)       // toggle night mode
                .load();
    }
}
