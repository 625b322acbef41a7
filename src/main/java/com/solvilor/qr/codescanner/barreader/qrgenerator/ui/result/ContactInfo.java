/*
 * Holds a scanned contact card's name, organization, title and lists of phones, emails, URLs and
 * addresses, and turns them into labelled rows for a result screen. getTaggedValues reads the
 * fields in a fixed order and adds a row through ResultTypeNames.addTagged for each one present.
 * For each list only the first entry is shown, except phones, whose numbers are all joined into
 * one row. The Phone and Email element types are the same classes used as standalone results, and
 * every field can be replaced through its setter at any time.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result;

import androidx.annotation.Keep;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.lazy.ResultTypeNames;

import barcode.QrAction;

import checks.NullChecks;

import java.util.ArrayList;
import java.util.List;

import model.KeyValue;

import collections.CollectionUtils;
import collections.ListUtils;

@Keep
public final class ContactInfo implements BarcodeFormattedValues {
    /**
     * All seven fields are nullable and mutable; getTaggedValues skips any that is null, and an
     * empty list also yields no row.
     */
    private List<Address> addressess;
    private List<Email> emails;
    private String name;
    private String organization;
    private List<Phone> phones;
    private String title;
    private List<String> urls;

    public ContactInfo(QrAction info) {
        NullChecks.checkNotNullParameter(info, "info");
        throw null;
    }

    @Override
    public KeyValue[] getTaggedValues() {
        // Rows are appended in this order: name, address, phone numbers, organization, title,
        // email, URL, and the screen receives them in that order.
        ArrayList list = new ArrayList();
        String name = this.name;
        if (name != null) {
            ResultTypeNames.addTagged(R.string.name, name, list);
        }
        List<Address> addressess = this.addressess;
        if (addressess != null) {
            // Only the first address is used; firstOrNull yields null for an empty list, so an
            // empty list adds no row, just like a null one.
            Address address = (Address) ListUtils.firstOrNull((List) addressess);
            if (address != null) {
                // The address lines are joined with single spaces into one value, e.g. lines "1
                // Main St" and "Springfield" become "1 Main St Springfield".
                String addressLines = CollectionUtils.joinToString$default(address.getAddressLines(), " ", null, 62);
                ResultTypeNames.addTagged(R.string.address, addressLines, list);
            }
        }
        List<Phone> phones = this.phones;
        // The phone row exists only when the list is non-null and its first element is non-null; a
        // list whose first entry is null adds nothing even if later entries hold numbers.
        if (phones != null && ((Phone) ListUtils.firstOrNull((List) phones)) != null) {
            Integer typeTel = Integer.valueOf(R.string.type_tel);
            List<Phone> currentPhones = this.phones;
            String numbers = null;
            if (currentPhones != null) {
                ArrayList numberList = new ArrayList(CollectionUtils.collectionSizeOrDefault(currentPhones, 10));
                for (Phone phone : currentPhones) {
                    // A null Phone entry contributes a null element instead of being dropped, so
                    // the number list keeps one position per phone.
                    numberList.add(phone != null ? phone.getNumber() : null);
                }
                // All numbers become one value separated by "<br>", e.g. phones with numbers 555
                // and 777 give "555<br>777"; the phone types are not included.
                numbers = ListUtils.joinToString$default(numberList, "<br>", null, null, null, 62);
            }
            ResultTypeNames.addTagged(typeTel, numbers, list);
        }
        String organization = this.organization;
        if (organization != null) {
            ResultTypeNames.addTagged(R.string.org, organization, list);
        }
        String title = this.title;
        if (title != null) {
            ResultTypeNames.addTagged(R.string.title, title, list);
        }
        List<Email> emails = this.emails;
        if (emails != null) {
            Email email = (Email) ListUtils.firstOrNull((List) emails);
            if (email != null) {
                // Only the first email's address is shown; its subject, body and type are left
                // out.
                ResultTypeNames.addTagged(R.string.email, email.getAddress(), list);
            }
        }
        List<String> urls = this.urls;
        if (urls != null) {
            String url = (String) ListUtils.firstOrNull((List) urls);
            if (url != null) {
                // Only the first URL is shown, under the type_url label.
                ResultTypeNames.addTagged(R.string.type_url, url, list);
            }
        }
        return (KeyValue[]) list.toArray(new KeyValue[list.size()]);
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so elements appear via Phone.toString or
        // Email.toString, and null fields print as "null".
        return "Name: " + this.name + " Organization: " + this.organization + " Title: " + this.title + " Phones: " + this.phones + " Emails: " + this.emails + " Urls: " + this.urls + " Addressess: " + this.addressess;
    }

    /**
     * Stores every argument as given, with no null checks and no copies of the lists, so later
     * changes to a passed list show up in this contact.
     */
    public ContactInfo(String name, String organization, String title, List<Phone> phones, List<Email> emails, List<String> urls, List<Address> addressess) {
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.phones = phones;
        this.emails = emails;
        this.urls = urls;
        this.addressess = addressess;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getOrganization() {
        return this.organization;
    }

    public final void setOrganization(String organization) {
        this.organization = organization;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final List<Phone> getPhones() {
        return this.phones;
    }

    public final void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public final List<Email> getEmails() {
        return this.emails;
    }

    public final void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public final List<String> getUrls() {
        return this.urls;
    }

    public final void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public final List<Address> getAddressess() {
        return this.addressess;
    }

    public final void setAddressess(List<Address> addressess) {
        this.addressess = addressess;
    }
}
