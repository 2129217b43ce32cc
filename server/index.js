// The book-exchange app's backend: Parse Server on PostgreSQL, with the app's own appId and
// clientKey (App.java). Settings come from the environment, with defaults for this machine.
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const port = Number(process.env.PORT || 1337);
const serverURL = process.env.SERVER_URL || `http://127.0.0.1:${port}/parse`;

const server = new ParseServer({
  databaseURI: process.env.DATABASE_URI || 'postgres://bookexchange:bookexchange@127.0.0.1:5432/bookexchange',
  appId: 'YOUR_PARSE_APPLICATION_ID',
  clientKey: 'YOUR_PARSE_CLIENT_KEY',
  masterKey: process.env.MASTER_KEY || 'bookexchange-master-key',
  serverURL,
  // The app creates its classes (Book, Message, Feedback) from the client.
  allowClientClassCreation: true,
  filesAdapter: new FSFilesAdapter({ filesSubDirectory: 'bookexchange' }),
  fileUpload: { enableForAuthenticatedUser: true, enableForPublic: false },
});

(async () => {
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  app.listen(port, '127.0.0.1', () => console.log(`Parse Server listening on ${serverURL}`));
})();
