/*
 * Checks how the test backend answers the app's own BussinessLogic calls: OTP sign-up, the profile
 * returned by sync, scratch-card credit, and refusal of a token that does not belong to the
 * account. Each test registers its own phone number, so accounts never overlap. The register
 * helpers send an OTP and post it as the sign-in's password, as the OTP screen does. Results are
 * read from the StatusDTO's status type, text and nested DTOs.
 */
package com.melvevia.mtoll.stubserver;

import android.content.Intent;

import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.SignInDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.WalletDTO;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.syncservices.CustomerService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The backend replacement as the app's own BussinessLogic calls reach it on serviceUrl. */
public class BackendTest extends AppTestSupport {

    @Test
    public void signUpTakesOnlyTheOtpSentToThatPhone() {
        StatusDTO sent = BussinessLogic.sendOTPForSignup("9876570001", "India", app());
        assertEquals("success", sent.getStatusType());
        String otp = sent.getOtp();
        // The OTP is exactly five digits.
        assertTrue(otp, otp.matches("[0-9]{5}"));
        // The wrong OTP is the right one plus one, wrapped at 100000 and padded to five digits, so
        // it always differs. For example, "04217" becomes "04218", and "99999" becomes "00000".
        StatusDTO wrong = register("9876570001", String.format("%05d", (Integer.parseInt(otp) + 1) % 100000));
        assertEquals("failure", wrong.getStatusType());
        assertNull(wrong.getCustomerDTO());
        StatusDTO right = register("9876570001", otp);
        assertEquals(right.getText(), "success", right.getStatusType());
        assertEquals("9876570001", right.getCustomerDTO().getPhone());
        assertTrue(right.getCustomerDTO().getToken().length() > 0);
        // The customer's account id is a String and the account's is a number, so they are
        // compared as text.
        assertEquals(right.getCustomerDTO().getAccountId(), "" + right.getAccountDTOs().get(0).getAccountId());
        // Reusing an OTP that has already succeeded is refused.
        assertEquals("an OTP counts once", "failure", register("9876570001", otp).getStatusType());
    }

    /** The profile as the app stores and edits it comes back in the next sync. */
    @Test
    public void syncReturnsTheChangedProfile() throws Exception {
        StatusDTO account = register("9876570002");
        // CustomerService reads these two static fields, so they are set before the service is
        // started.
        CustomerService.customerDTO = account.getCustomerDTO();
        CustomerService.mContext = app();
        app().startService(new Intent(app(), CustomerService.class));
        runStartedServices();
        String accountId = account.getCustomerDTO().getAccountId();
        // The profile is loaded from the row CustomerService stored for this account, then edited
        // and saved through the app's own update call.
        User user = new MtollDataSource(app()).detailUser("AccountId = " + accountId);
        user.setFirstname("Asha");
        user.setCity("Jaipur");
        assertEquals("Your profile was saved.", BussinessLogic.updateProfile(user, app()));
        StatusDTO sync = BussinessLogic.syncCustomerData(accountId, user.getToken(), app());
        assertEquals(sync.getText(), "success", sync.getStatusType());
        assertEquals("Asha", sync.getCustomerDTO().getFirstname());
        assertEquals("Jaipur", sync.getCustomerDTO().getCity());
    }

    @Test
    public void aScratchCardCreditsTheWalletOnce() {
        StatusDTO account = register("9876570003");
        String accountId = account.getCustomerDTO().getAccountId();
        String token = account.getCustomerDTO().getToken();
        StatusDTO first = BussinessLogic.payByMtollCardToServer("MTC-500-0006", "500", app(), accountId, token);
        assertEquals(first.getText(), "success", first.getStatusType());
        // Using the same card a second time fails and leaves the wallet unchanged.
        StatusDTO again = BussinessLogic.payByMtollCardToServer("MTC-500-0006", "500", app(), accountId, token);
        assertEquals("failure", again.getStatusType());
        assertEquals("This card has already been used.", again.getText());
        StatusDTO sync = BussinessLogic.syncCustomerData(accountId, token, app());
        double total = 0;
        // Balances arrive as Strings and are summed over all wallets. Only the first card's 500 is
        // counted.
        for (WalletDTO wallet : sync.getWalletDTOs()) total += Double.parseDouble(wallet.getBalance());
        assertEquals(500, total, 0);
        // A single history entry shows that the refused second use recorded nothing.
        assertEquals(1, sync.getHistoryDTOs().size());
        assertEquals("MTC-500-0006", sync.getCouponDTOs().get(0).getCouponCode());
    }

    /** A token that is not the account's own, even another account's, gets "failure" and no data. */
    @Test
    public void aWrongTokenIsRefused() {
        StatusDTO mine = register("9876570004");
        StatusDTO other = register("9876570005");
        String accountId = mine.getCustomerDTO().getAccountId();
        // One token is not a token at all; the other is a valid token that belongs to a different
        // account.
        for (String token : new String[]{"not-a-token", other.getCustomerDTO().getToken()}) {
            StatusDTO sync = BussinessLogic.syncCustomerData(accountId, token, app());
            assertEquals("failure", sync.getStatusType());
            assertTrue(sync.getText().length() > 0);
            assertNull(sync.getCustomerDTO());
        }
        // The account's own token still returns data, so the refusals above come from the token
        // and not from the account.
        assertNotNull(BussinessLogic.syncCustomerData(accountId, mine.getCustomerDTO().getToken(), app()).getCustomerDTO());
    }

    private static StatusDTO register(String phone) {
        // Sends a sign-up OTP and uses it at once, for tests that only need an account.
        return register(phone, BussinessLogic.sendOTPForSignup(phone, "India", app()).getOtp());
    }

    /** The sign-in the OTP screen posts. */
    private static StatusDTO register(String phone, String otp) {
        SignInDTO signIn = new SignInDTO();
        signIn.setPhoneNumber(phone);
        // The OTP travels in the password field.
        signIn.setPassword(otp);
        signIn.setCountry("India");
        return BussinessLogic.signupUser(signIn, app());
    }
}
