/*
 * Runs one numbered action on the UI thread, chosen by the code given to
 * AppHelper.postNativeAction. Up to three strings come with it, and their meaning depends on the
 * case. The cases open links, the dialer, SMS and email composers, the store page and a Viber
 * call. Others share text or a scaled image, copy to the clipboard, show web or HTML dialogs, or
 * start billing and Facebook work through MainActivity. A code without a case does nothing, and
 * any Exception is printed rather than passed on.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.widget.Toast;

import java.io.OutputStream;

final class IntentActionRunnable implements Runnable {
    final int action;
    final String data;
    final String extra;
    final String body;

    IntentActionRunnable(int action, String data, String extra, String body) {
        this.action = action;
        this.data = data;
        this.extra = extra;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            switch(this.action) {
                case 5:
                    MainActivity.instance.restorePurchases();
                    break;
                case 6:
                    // data must be a full URI. If no app can handle it, startActivity throws
                    // ActivityNotFoundException and the outer catch prints it.
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.data));
                    MainActivity.instance.startActivity(webIntent);
                    break;
                case 7:
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only fills in the number in the dialer. It needs no call
                    // permission and places no call.
                    phoneIntent.setData(Uri.parse("tel:" + this.data));
                    MainActivity.instance.startActivity(phoneIntent);
                    break;
                case 8:
                    MainActivity.instance.dismissEditDialogs();
                    break;
                case 9:
                    // Needs a recipient in data and a message in extra; if either is missing,
                    // nothing happens.
                    if(this.data != null && this.extra != null) {
                        try {
                            MainActivity activity = MainActivity.instance;
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // From KitKat on, the intent goes to the default SMS app when one
                                // is set. Uri.encode keeps characters such as + in the number from
                                // breaking the smsto: URI.
                                String defaultPackage = Telephony.Sms.getDefaultSmsPackage(activity);
                                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(this.data)));
                                smsIntent.putExtra("sms_body", this.extra);
                                if(defaultPackage != null) {
                                    smsIntent.setPackage(defaultPackage);
                                }
                                activity.startActivity(smsIntent);
                            } else {
                                // Older platforms use the legacy MMS/SMS content type with address
                                // and sms_body extras.
                                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                                smsIntent.setType("vnd.android-dir/mms-sms");
                                smsIntent.putExtra("address", this.data);
                                smsIntent.putExtra("sms_body", this.extra);
                                activity.startActivity(smsIntent);
                            }
                        }
                        catch(Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    break;
                case 11:
                    AppHelper.showWebPage(this.data);
                    break;
                case 12:
                    MainActivity.instance.loginFacebook();
                    break;
                case 13:
                    MainActivity.requestFriends();
                    break;
                case 17:
                    // data is a semicolon-separated list, so "a;b" gives two recipients. extra
                    // becomes the subject and body the message text.
                    String[] recipients = this.data.split(";");
                    Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients == null ? new String[0] : recipients);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.extra);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, this.body);

                    try {
                        // The chooser lists the apps that accept message/rfc822. If no mail app is
                        // installed, a short toast is shown.
                        MainActivity.instance.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    }
                    catch(ActivityNotFoundException noMailClient) {
                        Toast.makeText(MainActivity.instance, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 18:
                    MainActivity.instance.consumeOrder(this.data);
                    break;
                case 19:
                    MainActivity launchParentSku = MainActivity.instance;
                    String launchSubSku = this.data;
                    String launchChannel = this.extra;
                    String launchSlot = this.body;
                    // Nothing happens until billing is ready. extra is the channel, and data and
                    // body travel joined as one string, so "gold" and "2" become "gold,2".
                    if(launchParentSku.billingReady) {
                        try {
                            launchParentSku.paymentClient.launchPurchase(launchParentSku, launchChannel, launchParentSku, launchSubSku + "," + launchSlot);
                        } catch(Throwable error20) {
                            error20.printStackTrace();
                        }
                    }
                    break;
                case 21:
                    MainActivity.instance.handleTextAction("");
                    break;
                case 24:
                    // Scales the image at path data to fit within 800x480, writes it as a
                    // full-quality JPEG into a new MediaStore entry and shares that content URI
                    // through a chooser.
                    Bitmap bitmap = AppHelper.decodeSampledBitmap(this.data, 800, 480);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "title");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    Uri imageUri = MainActivity.instance.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        OutputStream imageStream = MainActivity.instance.getContentResolver().openOutputStream(imageUri);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageStream);
                        imageStream.close();
                    } catch(Exception e) {
                        // A write failure is printed and the entry is still shared.
                        System.err.println(e.toString());
                    }
                    // Recycled once its bytes are in the stream, since the share intent carries
                    // only the URI.
                    bitmap.recycle();
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    MainActivity.instance.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    break;
                case 25:
                    MainActivity.noOp();
                    break;
                case 26:
                    throw new IllegalArgumentException();
                case 27:
                    this.data.length();
                    break;
                case 29:
                    EditBoxView.hide();
                    break;
                case 32:
                    // Opens the same web page dialog as case 11.
                    AppHelper.showWebPage(this.data);
                    break;
                case 33:
                    AppHelper.copyToClipboard(this.data);
                    break;
                case 34:
                    ContentShareHelper.share(this.data, this.extra);
                    break;
                case 37:
                    // Opens this app's store page through the market: scheme. With no store app
                    // installed, the exception is swallowed and nothing is shown.
                    Uri uri = Uri.parse("market://details?id=" + MainActivity.instance.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        MainActivity.instance.startActivity(intent);
                    }
                    catch(ActivityNotFoundException ex) {
                    }
                    break;
                case 38:
                    MainActivity.instance.sendGameRequest();
                    break;
                case 39:
                    MainActivity.instance.handleTextAction(this.data);
                    break;
                case 41:
                    Intent viberIntent = new Intent(Intent.ACTION_VIEW);
                    // Targets one Viber activity by class name. If Viber is not installed,
                    // startActivity throws and the outer catch prints it.
                    viberIntent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity");
                    viberIntent.setData(Uri.parse("tel:" + Uri.encode(this.data)));
                    MainActivity.instance.startActivity(viberIntent);
                    break;
                case 42:
                    // The argument order differs from the parameter order: data is the content,
                    // body the button text and extra the title. Case 42 renders HTML and case 43
                    // loads data as a URL.
                    AppHelper.showContentPage(this.data, this.body, this.extra, true);
                    break;
                case 43:
                    AppHelper.showContentPage(this.data, this.body, this.extra, false);
                    break;
                default:
                    break;
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }
}
