/*
 * Checks that Commonmethods.getsayaris returns an empty list, and does not fail, in two cases: a
 * response reporting success 0 (category "9") and a body that is not JSON.
 */
package utils;

import static org.junit.Assert.assertTrue;

import beans.MyResponcebean;

import java.util.List;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonmethodsTest {

    @Test
    public void getsayarisGivesAnEmptyListForSuccessZeroAndForABodyThatIsNotJson() {
        Commonmethods commonmethods = new Commonmethods();
        assertTrue(commonmethods.getsayaris("9", null).isEmpty());

        // The serviceHandler field is replaced by a subclass that returns an HTML page, so this
        // case makes no network call. That works because the field can be set from this package
        // and makeServiceCall can be overridden.
        commonmethods.serviceHandler = new ServiceHandler() {
            @Override
            public MyResponcebean makeServiceCall(String url, int method, List<NameValuePair> params) {
                MyResponcebean response = new MyResponcebean();
                response.setHtmlcontent("<html>Service unavailable</html>");
                return response;
            }
        };
        assertTrue(commonmethods.getsayaris("1", null).isEmpty());
    }
}
