/* Stand-in for the PDF renderer's document; Meta holds the document info, read here by PDFBox. */
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocumentInformation;

public class PdfDocument {
    public static class Meta {
        private final String title;
        private final String author;
        private final String subject;
        private final String keywords;
        private final String creator;
        private final String producer;
        private final String creationDate;
        private final String modDate;

        /**
         * Fields missing from the info dictionary stay null, as PDFBox gives them, while the
         * renderer's meta gives empty strings for them.
         */
        public Meta(PDDocumentInformation info) {
            title = info.getTitle();
            author = info.getAuthor();
            subject = info.getSubject();
            keywords = info.getKeywords();
            creator = info.getCreator();
            producer = info.getProducer();
            creationDate = info.getCustomMetadataValue("CreationDate");
            modDate = info.getCustomMetadataValue("ModDate");
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCreator() {
            return creator;
        }

        public String getProducer() {
            return producer;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getModDate() {
            return modDate;
        }
    }
}
