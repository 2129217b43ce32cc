// Stand-in for the book-by-ISBN web API (BookApi.SEARCH_BY_ISBN), which can't be reached here.
// GET /v2/book/isbn/<isbn> answers the book's JSON from books.json (title, author, images,
// summary, author_intro, catalog), or a plain 404 for an ISBN the file doesn't hold.
// GET /images/cover.png serves a plain cover picture, so the books' image URLs stay on this machine.
const http = require('http');
const fs = require('fs');
const path = require('path');

const books = JSON.parse(fs.readFileSync(path.join(__dirname, 'books.json'), 'utf8'));
const cover = fs.readFileSync(path.join(__dirname, 'cover.png'));

http.createServer((req, res) => {
  const match = /^\/v2\/book\/isbn\/(\w+)$/.exec(req.url.split('?')[0]);
  const book = match && books.find((b) => b.isbn13 === match[1]);
  if (req.method === 'GET' && book) {
    res.writeHead(200, { 'Content-Type': 'application/json; charset=utf-8' });
    res.end(JSON.stringify(book));
  } else if (req.method === 'GET' && req.url === '/images/cover.png') {
    res.writeHead(200, { 'Content-Type': 'image/png' });
    res.end(cover);
  } else {
    res.writeHead(404);
    res.end();
  }
}).listen(8089, '127.0.0.1', () => console.log('Book API stand-in listening on http://127.0.0.1:8089'));
